package ie.welvitec.welvitec_android.data.dto.restaurant

import com.google.gson.annotations.SerializedName

/**
 * A cuisine a restaurant is tagged with; the restaurant list filters on the id.
 */
data class CuisineTypeDTO(
    @SerializedName("Id")
    val id: Long,
    @SerializedName("Name")
    val name: String
)
