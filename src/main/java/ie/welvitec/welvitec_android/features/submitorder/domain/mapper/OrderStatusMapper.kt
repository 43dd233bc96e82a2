package ie.welvitec.welvitec_android.features.submitorder.domain.mapper

import ie.welvitec.welvitec_android.R
import ie.welvitec.welvitec_android.data.dto.submit.OrderStatusDto
import ie.welvitec.welvitec_android.features.submitorder.domain.model.OrderStatus
import ie.welvitec.welvitec_android.features.submitorder.domain.model.ProgressBarInfo

/**
 * Maps the fulfilment status of an order to the status block of the order screens. The step bar
 * shows statusPosition of totalStatuses; an error status gets the primary colour behind its image.
 */
class OrderStatusMapper {

    /**
     * All values come through unchanged. A non-error status gets a white image background. Both
     * colours are resource ids, so views must resolve them.
     */
    fun map(input: OrderStatusDto): OrderStatus = OrderStatus(
        statusName = input.statusName,
        description = input.description,
        imageUrl = input.imageUrl,
        progress = ProgressBarInfo(
            numberStatusToBeDisplayed = input.totalStatuses,
            currentStatus = input.statusPosition
        ),
        timeDescription = input.timeMessage,
        imageBackgroundColor = if (input.isError) R.color.primary else android.R.color.white,
        isError = input.isError
    )
}
