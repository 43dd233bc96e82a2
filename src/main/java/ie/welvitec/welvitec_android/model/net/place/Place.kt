package ie.welvitec.welvitec_android.model.net.place

import com.google.gson.annotations.SerializedName

/**
 * One autocomplete suggestion: the place id that place details take, and the text shown for it.
 */
data class Place(
    @SerializedName("place_id")
    val id: String,
    @SerializedName("description")
    val description: String
)
