/*
 * Carries whether to show an order progress bar, its text, and two optional status numbers.
 */
package ie.welvitec.welvitec_android.features.previous_orders.domain.model

data class ProgressStatus(
    val shouldDisplayProgressBar: Boolean,
    val progressDescription: String,
    val numberStatusToBeDisplayed: Int?,
    val currentStatus: Int?
)
