package ie.welvitec.welvitec_android.features.previous_orders.domain.mapper

import ie.welvitec.welvitec_android.data.dto.submit.OrderStatusDto
import ie.welvitec.welvitec_android.features.previous_orders.domain.model.ProgressStatus

/**
 * Maps a history order's fulfilment status to its status bar: an order without a status shows no
 * bar; otherwise the bar shows statusPosition of totalStatuses under the status name.
 */
class ProgressBarMapper {

    /**
     * A null status gives no bar, an empty description and null counts. Position 2 of 4 totals
     * fills the bar to the second of four steps.
     */
    fun map(input: OrderStatusDto?): ProgressStatus = ProgressStatus(
        shouldDisplayProgressBar = input != null,
        progressDescription = input?.statusName.orEmpty(),
        numberStatusToBeDisplayed = input?.totalStatuses,
        currentStatus = input?.statusPosition
    )
}
