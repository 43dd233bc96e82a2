package ie.welvitec.welvitec_android.model.net.place

import com.google.gson.annotations.SerializedName

/**
 * The map service's autocomplete answer, best match first.
 */
data class Places(
    @SerializedName("predictions")
    val places: List<Place>
)
