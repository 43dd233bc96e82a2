package ie.welvitec.welvitec_android.data.dto.menu;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ie.welvitec.welvitec_android.data.dto.previousorder.ConcessionStoreDto;

/**
 * A restaurant's menu as the server sends it, sections down to option elements. A Java bean so
 * that both Kotlin's menu.id and the Java-style menu.getId() read the id. Gson fills the fields by
 * reflection; lists may be null when the server omits them.
 */
public class MenuDTO {

    /**
     * There are no setters, so the menu cannot be changed through this class after parsing.
     */
    @SerializedName("Id")
    private Long id;

    @SerializedName("VersionGuid")
    private String versionGuid;

    @SerializedName("IsoCurrency")
    private String isoCurrency;

    /**
     * May be null, not only empty, when the server omits it.
     */
    @SerializedName("MenuSections")
    private List<MenuSectionDTO> menuSections;

    /**
     * The stores a section's ConcessionStoreId refers to; absent when the restaurant has none.
     */
    @SerializedName("ConcessionStores")
    private List<ConcessionStoreDto> concessionStores;

    public Long getId() {
        return id;
    }

    public String getVersionGuid() {
        return versionGuid;
    }

    public String getIsoCurrency() {
        return isoCurrency;
    }

    public List<MenuSectionDTO> getMenuSections() {
        return menuSections;
    }

    public List<ConcessionStoreDto> getConcessionStores() {
        return concessionStores;
    }
}
