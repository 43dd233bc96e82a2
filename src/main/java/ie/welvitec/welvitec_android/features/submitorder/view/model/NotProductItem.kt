/*
 * Row data for a non-product charge with a preformatted price; the image defaults to null.
 */
package ie.welvitec.welvitec_android.features.submitorder.view.model

data class NotProductItem(
    val title : Int,
    val subtitle : String?,
    val formattedPrice : String,
    val image : Int? = null
) {
}
