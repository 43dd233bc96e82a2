package ie.welvitec.welvitec_android.fragment.menu

import com.google.gson.annotations.SerializedName

/**
 * The menu a physical restaurant serves now and that menu's version; a stored menu with another
 * versionGuid is out of date.
 */
data class CurrentMenuVersion(
    @SerializedName("MenuId")
    val menuId: String?,
    @SerializedName("VersionGuid")
    val versionGuid: String?
)
