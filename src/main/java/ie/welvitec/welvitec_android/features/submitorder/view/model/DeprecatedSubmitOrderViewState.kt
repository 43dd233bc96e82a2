/*
 * Models the order-submission screen as a closed set of immutable states, each fixing the flags
 * and string resource ids the screen shows for one step of placing, cancelling or authorising an
 * order. A subclass hard-codes the progress, OK-button, title and authorise-button values and
 * takes only the order-dependent parts from its caller. Those parts are the extra text, the
 * group-rating visibility, whether the cancel buttons are hidden and, for some states, the order
 * lines. The cancel area's look comes from a nested CanceledGroupState object, and the receipt
 * data from OrderItemsState. These are plain classes, so two states compare equal only when they
 * are the same instance.
 */
package ie.welvitec.welvitec_android.features.submitorder.view.model

import ie.welvitec.welvitec_android.R

/**
 * Parameters without defaults must be set by every subclass. The nullable ones stay null unless a
 * subclass supplies them, so orderItems and canceledGroupState can be absent. additionalText and
 * additionalTextId are independent and may both be set.
 */
sealed class DeprecatedSubmitOrderViewState(
    val isProgressVisible: Boolean,
    val additionalText: String? = null,
    val additionalTextId: Int? = null,
    val isGroupRatingVisible: Boolean = false,
    val isOkButtonEnabled: Boolean,
    val isOkButtonVisible: Boolean = true,
    val titleStateId: Int,
    val isAuthorisePaymentButtonVisible: Boolean = false,
    val canceledGroupState: CanceledGroupState? = null,
    val areCanceledButtonsHidden: Boolean,
    val orderItems: OrderItemsState? = null,
) {

    /**
     * Shown while the order is being placed: the spinner is on, OK is disabled, and there are no
     * order lines or cancel group yet.
     */
    class InitialState(areCanceledButtonsHidden: Boolean) : DeprecatedSubmitOrderViewState(
        isProgressVisible = true,
        isOkButtonEnabled = false,
        areCanceledButtonsHidden = areCanceledButtonsHidden,
        titleStateId = R.string.Placing_Order
    )

    class OrderPlacedState(
        additionalText: String,
        isGroupRatingVisible: Boolean,
        areCanceledButtonsHidden: Boolean,
        orderItems: OrderItemsState
    ) : DeprecatedSubmitOrderViewState(
        isProgressVisible = false,
        additionalText = additionalText,
        isGroupRatingVisible = isGroupRatingVisible,
        isOkButtonEnabled = true,
        areCanceledButtonsHidden = areCanceledButtonsHidden,
        titleStateId = R.string.Order_Placed,
        orderItems = orderItems
    )

    /**
     * Carries no order lines, so orderItems stays null here, unlike OrderPlacedState.
     */
    class CanceledOrderState(
        additionalText: String,
        isGroupRatingVisible: Boolean,
        areCanceledButtonsHidden: Boolean
    ) : DeprecatedSubmitOrderViewState(
        isProgressVisible = false,
        additionalText = additionalText,
        isGroupRatingVisible = isGroupRatingVisible,
        isOkButtonEnabled = true,
        areCanceledButtonsHidden = areCanceledButtonsHidden,
        titleStateId = R.string.Order_Cancelled,
        canceledGroupState = CanceledGroupState.Canceled()
    )

    /**
     * Keeps the Order_Placed title while the cancel request runs; only the nested CancelStarted
     * group signals the cancel in progress.
     */
    class CancelOrderStarted(
        additionalText: String,
        isGroupRatingVisible: Boolean,
        areCanceledButtonsHidden: Boolean,
        orderItems: OrderItemsState
    ) : DeprecatedSubmitOrderViewState(
        isProgressVisible = false,
        additionalText = additionalText,
        isGroupRatingVisible = isGroupRatingVisible,
        isOkButtonEnabled = true,
        areCanceledButtonsHidden = areCanceledButtonsHidden,
        titleStateId = R.string.Order_Placed,
        canceledGroupState = CanceledGroupState.CancelStarted(),
        orderItems = orderItems
    )

    /**
     * The only state that hides the OK button and shows the authorise-payment button. It is also
     * the only one that sets both a free text and the fixed explanation resource.
     */
    class ActionRequiredForPayment(
        additionalText: String,
        isGroupRatingVisible: Boolean,
        areCanceledButtonsHidden: Boolean
    ) : DeprecatedSubmitOrderViewState(
        isProgressVisible = false,
        additionalText = additionalText,
        additionalTextId = R.string.Sca_required_explanation,
        isGroupRatingVisible = isGroupRatingVisible,
        isOkButtonEnabled = false,
        isOkButtonVisible = false,
        areCanceledButtonsHidden = areCanceledButtonsHidden,
        titleStateId = R.string.Action_Required,
        isAuthorisePaymentButtonVisible = true,
        canceledGroupState = CanceledGroupState.Hidden()
    )

    /**
     * Only the address, the menu lines and the total are required; each fee, tip, tax or voucher
     * line may be null.
     */
    sealed class OrderItemsState(
        val deliveryAddress: OrderInfoItemData,
        val listItems: List<MenuZoneItem>,
        val processingFee: NotProductItem? = null,
        val deliveryFee: NotProductItem? = null,
        val tip: NotProductItem? = null,
        val taxes: NotProductItem? = null,
        val voucher: NotProductItem? = null,
        val totalPrice: NotProductItem
    ) {

        // Repeats every parameter without defaults, so a caller must pass each optional line
        // explicitly, even as null.
        class OrderDisplayed(
            deliveryAddress: OrderInfoItemData,
            listItems: List<MenuZoneItem>,
            processingFee: NotProductItem?,
            deliveryFee: NotProductItem?,
            tip: NotProductItem?,
            taxes: NotProductItem?,
            voucher: NotProductItem?,
            totalPrice: NotProductItem
        ) : OrderItemsState(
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
     * textOrderCanceled and buttonCancelText hold string resource ids, or null for no text.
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
         * Keeps the cancel button label but shows no cancellation message and no spinner.
         */
        class Hidden : CanceledGroupState(
            isProgressCancelVisible = false,
            textOrderCanceled = null,
            isTimeProgressVisible = false,
            buttonCancelText = R.string.Cancel_Order
        )

        /**
         * Turns on the cancel spinner and changes the button label to the in-progress text.
         */
        class CancelStarted : CanceledGroupState(
            isProgressCancelVisible = true,
            textOrderCanceled = null,
            isTimeProgressVisible = false,
            buttonCancelText = R.string.Canceling
        )
    }
}
