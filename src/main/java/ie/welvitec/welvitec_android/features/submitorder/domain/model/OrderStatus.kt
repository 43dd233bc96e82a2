/*
 * Status shown for an order; only background colour and error flag are non-null.
 */
package ie.welvitec.welvitec_android.features.submitorder.domain.model

data class  OrderStatus(
    val statusName: String?,
    val description: String?,
    val imageUrl: String?,
    val progress: ProgressBarInfo?,
    val timeDescription: String?,
    val imageBackgroundColor: Int,
    val isError: Boolean
)
