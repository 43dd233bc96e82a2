package ie.welvitec.welvitec_android.data.dto.previousorder

import com.google.gson.annotations.SerializedName

/**
 * A concession store (a counter of a food court) as the server names it, in an order item and in a
 * menu. The id is a string, the same id a menu section's ConcessionStoreId carries.
 */
data class ConcessionStoreDto(
    @SerializedName("Id")
    val id: String,
    @SerializedName("Name")
    val name: String?,
    @SerializedName("StoreDescription")
    val storeDescription: String?,
    @SerializedName("ImageUrl")
    val imageUrl: String?
)
