package ie.welvitec.welvitec_android.features.submitorder.view.model

/**
 * One purchased item row: its name, its extras (null when it has none) and its formatted price.
 * isClosingLineVisible says whether a divider follows the row.
 */
data class PurchasedItem(
    val name: String,
    val ingredients: String?,
    val formattedPrice: String,
    var isClosingLineVisible: Boolean = true
)
