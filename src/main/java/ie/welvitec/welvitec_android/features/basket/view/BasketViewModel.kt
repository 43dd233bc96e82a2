package ie.welvitec.welvitec_android.features.basket.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.uber.autodispose.AutoDispose

import ie.welvitec.welvitec_android.R
import ie.welvitec.welvitec_android.common.BaseViewModel
import ie.welvitec.welvitec_android.common.network.SchedulerProvider
import ie.welvitec.welvitec_android.features.basket.domain.mapper.CreateOrderMapper
import ie.welvitec.welvitec_android.features.basket.domain.model.ApplyCodeToOrder
import ie.welvitec.welvitec_android.features.basket.domain.model.BasketItemPrices
import ie.welvitec.welvitec_android.features.basket.domain.usecases.ApplyVoucherUseCase
import ie.welvitec.welvitec_android.features.basket.domain.usecases.CheckCurrentMenuVersionUseCase
import ie.welvitec.welvitec_android.features.basket.domain.usecases.CreateOrderUseCase
import ie.welvitec.welvitec_android.features.basket.domain.usecases.GetTotalBasketPriceUseCase
import ie.welvitec.welvitec_android.features.submitorder.domain.usecases.IsOrderStatusOnUseCase
import ie.welvitec.welvitec_android.features.submitorder.view.model.NotProductItem
import ie.welvitec.welvitec_android.features.submitorder.view.model.PurchasedItem
import ie.welvitec.welvitec_android.livedata.Event
import ie.welvitec.welvitec_android.livedata.toEvent
import ie.welvitec.welvitec_android.model.AppSettings
import ie.welvitec.welvitec_android.model.Basket
import ie.welvitec.welvitec_android.model.WelviTecServerException
import ie.welvitec.welvitec_android.util.CurrencyUtil.Formatter

import io.reactivex.Single

/**
 * The basket in its plainest form: the dishes, the fees and the total, a voucher code, and "place
 * order", paid cash. The order is created on the server (CreateOrderUseCase) when a voucher is
 * applied to it or when it is placed, whichever comes first; SubmitOrderFragment (or the
 * deprecated screen with the order status off) then submits it.
 */
class BasketViewModel(
    private val parameters: BasketParameters,
    private val getTotalBasketPriceUseCase: GetTotalBasketPriceUseCase,
    private val createOrderMapper: CreateOrderMapper,
    private val createOrderUseCase: CreateOrderUseCase,
    private val applyVoucherUseCase: ApplyVoucherUseCase,
    private val checkCurrentMenuVersionUseCase: CheckCurrentMenuVersionUseCase,
    private val isOrderStatusOnUseCase: IsOrderStatusOnUseCase,
    private val schedulerProvider: SchedulerProvider,
    private val basket: Basket,
    appSettings: AppSettings
) : BaseViewModel(appSettings) {

    /**
     * What the basket was opened with: deliveryType 0 delivery (to deliveryLocationId), 1
     * collection; the tip is the one of a reordered order.
     */
    data class BasketParameters(
        val deliveryType: Int,
        val deliveryLocationId: Int?,
        val deliveryPrice: Double,
        val isoCurrencyCode: String,
        val tip: Double
    )

    /** The rows of the basket: its dishes, then the fees, the voucher and the total. */
    data class BasketLines(
        val restaurantName: String?,
        val items: List<PurchasedItem>,
        val prices: List<NotProductItem>
    )

    /** An order created and ready to be submitted, paid cash. */
    data class OrderToSubmit(
        val orderId: Int,
        val paymentAccountId: Int,
        val chefNote: String,
        val totalPrice: Double,
        val isOrderStatusOn: Boolean
    )

    private val _basketLines = MutableLiveData<BasketLines>()
    val basketLines: LiveData<BasketLines> get() = _basketLines

    private val _onShowLoader = MutableLiveData<Boolean>()
    val onShowLoader: LiveData<Boolean> get() = _onShowLoader

    private val _onError = MutableLiveData<Event<String>>()
    val onError: LiveData<Event<String>> get() = _onError

    private val _onMenuChanged = MutableLiveData<Event<Unit>>()
    val onMenuChanged: LiveData<Event<Unit>> get() = _onMenuChanged

    private val _onSubmitOrder = MutableLiveData<Event<OrderToSubmit>>()
    val onSubmitOrder: LiveData<Event<OrderToSubmit>> get() = _onSubmitOrder

    /**
     * The order on the server for this basket. It is null until order() creates one, and
     * placeOrder sets it back to null once the order is handed on.
     */
    private var orderId: Int? = null
    /**
     * The voucher applied to orderId. Its price is added to the total and it gets a row of its
     * own, so it must be cleared whenever orderId is.
     */
    private var voucher: ApplyCodeToOrder? = null

    init {
        // The rows come from the local basket, so they show at once, without waiting for the menu
        // check.
        showBasket()
        checkMenuVersion()
    }

    private fun checkMenuVersion() {
        checkCurrentMenuVersionUseCase()
            .map { status: CheckCurrentMenuVersionUseCase.MenuStatus -> status }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe({ status ->
                if (status != CheckCurrentMenuVersionUseCase.MenuStatus.MenuUpToDate) {
                    // Any status other than MenuUpToDate counts as a change.
                    _onMenuChanged.value = Unit.toEvent()
                }
            }, this)
    }

    private fun showBasket() {
        val formatter = Formatter.priceForCode(parameters.isoCurrencyCode)
        val restaurant = basket.restaurantKt
        // Ingredients are the names of the selected elements across all options, joined with ", ".
        // For example, options holding "Cheese" and "Bacon" give "Cheese, Bacon". With no names
        // the value is null, not "".
        val items = basket.products.map { product ->
            PurchasedItem(
                name = product.sectionItem.name.orEmpty(),
                ingredients = product.selectedItemOptions
                    .flatMap { option -> option.selectedElements.mapNotNull { it.name } }
                    .takeIf { it.isNotEmpty() }
                    ?.joinToString(),
                formattedPrice = formatter.format(product.totalPrice)
            )
        }
        // Without a restaurant the fee is 0.0, so it gets no row. totalPrice applies the same rule
        // and must stay in step with this.
        val processingFee = restaurant?.onlineOrderingFee ?: 0.0
        // Rows run delivery, processing, tip, voucher, total. A zero fee is dropped, and the total
        // row is always present.
        val prices = listOfNotNull(
            priceLine(R.string.Delivery_Fee, parameters.deliveryPrice),
            priceLine(R.string.Processing_Fee, processingFee),
            priceLine(R.string.Tip, parameters.tip),
            voucher?.let { NotProductItem(R.string.voucher, it.name, formatter.format(it.price)) },
            NotProductItem(R.string.order_total_no_argument, null, formatter.format(totalPrice()))
        )
        _basketLines.value = BasketLines(restaurant?.name, items, prices)
    }

    // A fee of zero gives no row.
    private fun priceLine(title: Int, amount: Double): NotProductItem? =
        if (amount == 0.0) null
        else NotProductItem(title, null, Formatter.getPriceFormatted(amount, parameters.isoCurrencyCode))

    /**
     * Computed on each call from the current voucher, so it changes once a voucher is applied or
     * cleared.
     */
    private fun totalPrice(): Double = getTotalBasketPriceUseCase(
        BasketItemPrices(
            itemsPrice = basket.totalPrice,
            deliveryPrice = parameters.deliveryPrice,
            processingFee = basket.restaurantKt?.onlineOrderingFee ?: 0.0,
            voucherPrice = voucher?.price ?: 0.0
        ),
        parameters.tip
    )

    /** The order on the server, created from the basket the first time it is needed. */
    private fun order(): Single<Int> = orderId?.let { Single.just(it) }
        ?: createOrderUseCase(
            createOrderMapper.map(parameters.deliveryType, parameters.deliveryLocationId, parameters.tip)
        ).map { response -> response.orderId.also { orderId = it } }

    fun applyVoucher(voucherCode: String) {
        // The loader is hidden again either on success or in onFailure.
        _onShowLoader.value = true
        // Creates the order first if there is none yet, so a voucher always applies to orderId.
        order()
            .flatMap { applyVoucherUseCase(it, voucherCode, CASH_PAYMENT_ACCOUNT_ID) }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe({
                _onShowLoader.value = false
                // Replaces any earlier voucher. It is set before showBasket so the new row and
                // total appear.
                voucher = it
                showBasket()
            }, ::onFailure)
    }

    fun placeOrder(chefNote: String) {
        _onShowLoader.value = true
        // Reuses the order a voucher was applied to; otherwise a new order is created here.
        order()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe({
                _onShowLoader.value = false
                // totalPrice() runs before the voucher is cleared below, so the submitted total
                // includes the voucher.
                _onSubmitOrder.value = OrderToSubmit(
                    orderId = it,
                    paymentAccountId = CASH_PAYMENT_ACCOUNT_ID,
                    chefNote = chefNote,
                    totalPrice = totalPrice(),
                    isOrderStatusOn = isOrderStatusOnUseCase()
                ).toEvent()
                // that order is placed now: placing the basket again (after a cancel) makes a new
                // one, without the voucher applied to this one
                orderId = null
                voucher = null
                // Redraws the rows without the voucher row and total.
                showBasket()
            }, ::onFailure)
    }

    // The server's message is shown as it is, e.g. for a voucher code it does not know.
    private fun onFailure(throwable: Throwable) {
        _onShowLoader.value = false
        // An unauthorized failure shows no message, but the loader is still hidden above.
        if (isUnauthorized(throwable)) return
        // The fallback is the throwable's own message. If that is null too, an empty message is
        // sent.
        val message = (throwable as? WelviTecServerException)?.userMessage ?: throwable.message
        _onError.value = message.orEmpty().toEvent()
    }

    companion object {
        /** The backend's payment account that stands for paying cash. */
        const val CASH_PAYMENT_ACCOUNT_ID = 1
    }
}
