/*
 * Models the order-submission screen as a closed set of immutable states. Each state hard-codes
 * the progress, OK-button, title and authorise-button values and takes only the extra text,
 * cancel-button hiding and order lines from its caller. Compared with the parallel deprecated
 * hierarchy, the group-rating flag is gone and the initial state always hides the cancel buttons.
 * The order data also carries identification and contact fields. The nested CanceledGroupState
 * decides how the cancel area looks, and OrderItemsState holds the receipt shown once an order
 * exists.
 */
package ie.welvitec.welvitec_android.features.submitorder.view.model

import ie.welvitec.welvitec_android.R

/**
 * Fields without defaults must be given by each subclass. orderItems and canceledGroupState remain
 * null where a subclass leaves them out, so readers have to handle both being absent.
 */
sealed class SubmitOrderViewState(
    val isProgressVisible: Boolean,
    val additionalText: String? = null,
    val additionalTextId: Int? = null,
    val isOkButtonEnabled: Boolean,
    val isOkButtonVisible: Boolean = true,
    val titleStateId: Int,
    val isAuthorisePaymentButtonVisible: Boolean = false,
    val canceledGroupState: CanceledGroupState? = null,
    val areCanceledButtonsHidden: Boolean,
    val orderItems: OrderItemsState? = null,
) {

    /**
     * Takes no arguments and fixes areCanceledButtonsHidden to true, so cancelling is never
     * offered before the order is placed.
     */
    class InitialState : SubmitOrderViewState(
        isProgressVisible = true,
        isOkButtonEnabled = false,
        areCanceledButtonsHidden = true,
        titleStateId = R.string.Placing_Order
    )

    /**
     * The only state besides CancelOrderStarted that carries order lines.
     */
    class OrderPlacedState(
        additionalText: String,
        areCanceledButtonsHidden: Boolean,
        orderItems: OrderItemsState
    ) : SubmitOrderViewState(
        isProgressVisible = false,
        additionalText = additionalText,
        isOkButtonEnabled = true,
        areCanceledButtonsHidden = areCanceledButtonsHidden,
        titleStateId = R.string.Order_Placed,
        orderItems = orderItems
    )

    /**
     * Has no order lines, so orderItems is null after a cancellation.
     */
    class CanceledOrderState(
        additionalText: String,
        areCanceledButtonsHidden: Boolean
    ) : SubmitOrderViewState(
        isProgressVisible = false,
        additionalText = additionalText,
        isOkButtonEnabled = true,
        areCanceledButtonsHidden = areCanceledButtonsHidden,
        titleStateId = R.string.Order_Cancelled,
        canceledGroupState = CanceledGroupState.Canceled()
    )

    /**
     * The title stays Order_Placed during the cancel request; the CancelStarted group supplies the
     * spinner and label change.
     */
    class CancelOrderStarted(
        additionalText: String,
        areCanceledButtonsHidden: Boolean,
        orderItems: OrderItemsState
    ) : SubmitOrderViewState(
        isProgressVisible = false,
        additionalText = additionalText,
        isOkButtonEnabled = true,
        areCanceledButtonsHidden = areCanceledButtonsHidden,
        titleStateId = R.string.Order_Placed,
        canceledGroupState = CanceledGroupState.CancelStarted(),
        orderItems = orderItems
    )

    /**
     * Hides and disables OK and shows the authorise-payment button. It sets both the caller's text
     * and the fixed explanation resource, and uses the Hidden cancel group.
     */
    class ActionRequiredForPayment(
        additionalText: String,
        areCanceledButtonsHidden: Boolean
    ) : SubmitOrderViewState(
        isProgressVisible = false,
        additionalText = additionalText,
        additionalTextId = R.string.Sca_required_explanation,
        isOkButtonEnabled = false,
        isOkButtonVisible = false,
        areCanceledButtonsHidden = areCanceledButtonsHidden,
        titleStateId = R.string.Action_Required,
        isAuthorisePaymentButtonVisible = true,
        canceledGroupState = CanceledGroupState.Hidden()
    )

    /**
     * Only deliveryAddress, listItems, totalPrice and orderId are required. The time, note,
     * customer, phone and fee lines may each be null. restaurantPhoneNumber is a raw string, while
     * the other info fields are OrderInfoItemData.
     */
    sealed class OrderItemsState(
        val deliveryAddress: OrderInfoItemData,
        val listItems: List<MenuZoneItem>,
        val processingFee: NotProductItem? = null,
        val deliveryFee: NotProductItem? = null,
        val tip: NotProductItem? = null,
        val taxes: NotProductItem? = null,
        val voucher: NotProductItem? = null,
        val totalPrice: NotProductItem,

        val orderId: OrderInfoItemData,
        val expectedCompletedTime: OrderInfoItemData? = null,
        val chefNote: OrderInfoItemData? = null,
        val customerName: OrderInfoItemData? = null,
        val restaurantPhoneNumber: String? = null
    ) {

        // Lists every parameter without defaults, so callers must pass each optional field, null
        // included; the order of arguments differs from the parent's.
        class OrderDisplayed(
            orderId: OrderInfoItemData,
            expectedCompletedTime: OrderInfoItemData?,
            chefNote: OrderInfoItemData?,
            customerName: OrderInfoItemData?,
            restaurantPhoneNumber: String?,
            deliveryAddress: OrderInfoItemData,
            listItems: List<MenuZoneItem>,
            processingFee: NotProductItem?,
            deliveryFee: NotProductItem?,
            tip: NotProductItem?,
            taxes: NotProductItem?,
            voucher: NotProductItem?,
            totalPrice: NotProductItem
        ) : OrderItemsState(
            orderId = orderId,
            expectedCompletedTime = expectedCompletedTime,
            chefNote = chefNote,
            customerName = customerName,
            restaurantPhoneNumber = restaurantPhoneNumber,
            deliveryAddress = deliveryAddress,
            listItems = listItems,
            processingFee = processingFee,
            deliveryFee = deliveryFee,
            tip = tip,
            taxes = taxes,
            voucher = voucher,
            totalPrice = totalPrice
        )
    }

    /**
     * textOrderCanceled and buttonCancelText are string resource ids or null;
     * isTimeProgressVisible is false in all three subclasses shown.
     */
    sealed class CanceledGroupState(
        val isProgressCancelVisible: Boolean,
        val textOrderCanceled: Int?,
        val isTimeProgressVisible: Boolean,
        val buttonCancelText: Int?
    ) {

        class Canceled : CanceledGroupState(
            isProgressCancelVisible = false,
            textOrderCanceled = R.string.Order_HasBeenCancelled,
            isTimeProgressVisible = false,
            buttonCancelText = R.string.Cancel_Order
        )

        /**
         * Shows the normal cancel label without a message or spinner.
         */
        class Hidden : CanceledGroupState(
            isProgressCancelVisible = false,
            textOrderCanceled = null,
            isTimeProgressVisible = false,
            buttonCancelText = R.string.Cancel_Order
        )

        /**
         * Shows the cancel spinner and swaps the label to the in-progress text while cancelling.
         */
        class CancelStarted : CanceledGroupState(
            isProgressCancelVisible = true,
            textOrderCanceled = null,
            isTimeProgressVisible = false,
            buttonCancelText = R.string.Canceling
        )
    }
}
