package ie.welvitec.welvitec_android.features.basket.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import ie.welvitec.welvitec_android.R
import ie.welvitec.welvitec_android.databinding.FragmentBasketBinding
import ie.welvitec.welvitec_android.databinding.ItemListSubmitItemBinding
import ie.welvitec.welvitec_android.databinding.ItemListSubmitNotPrductItemBinding
import ie.welvitec.welvitec_android.features.submitorder.view.DeprecatedSubmitOrderFragment
import ie.welvitec.welvitec_android.features.submitorder.view.SubmitOrderFragment
import ie.welvitec.welvitec_android.fragment.BaseFragment
import ie.welvitec.welvitec_android.fragment.paymentMethodTypes.PaymentMethodType
import ie.welvitec.welvitec_android.model.Basket
import ie.welvitec.welvitec_android.model.net.DeliveryType

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * The basket: its dishes with their prices, the fees and the total, a chef note and a voucher
 * code; "place order" pays cash and opens the placed-order screen. Opened with deliveryPrice,
 * arg.iso.currency.code, prev_order_tip_amount, delivery_type and location_id.
 */
class BasketFragment : BaseFragment() {

    private var _binding: FragmentBasketBinding? = null
    private val binding get() = _binding!!

    /**
     * getBasketParameters runs when the view model is first created.
     */
    private val basketViewModel: BasketViewModel by viewModel { parametersOf(getBasketParameters()) }

    /**
     * 0 because the view is inflated with view binding in onCreateView.
     */
    override fun getLayoutResourceId(): Int = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBasketBinding.inflate(inflater, container, false)
        attachToActivity()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViewModel()
    }

    // Without a delivery type or price, the basket's restaurant gives them.
    private fun getBasketParameters(): BasketViewModel.BasketParameters {
        // Throws IllegalStateException when the fragment has no arguments.
        val arguments = requireArguments()
        val restaurant = Basket.getInstance().restaurantKt
        // Without a restaurant, the type is delivery and the price 0.0. Pickup is the default only
        // when the restaurant is known not to deliver. The location id is read only when present,
        // because getInt returns 0 for a missing key.
        return BasketViewModel.BasketParameters(
            deliveryType = arguments.getInt(
                ARG_DELIVERY_TYPE,
                if (restaurant?.isDelivery == false) DeliveryType.PICKUP_TYPE.type else DeliveryType.DELIVERY_TYPE.type
            ),
            deliveryLocationId = if (arguments.containsKey(ARG_LOCATION_ID)) arguments.getInt(ARG_LOCATION_ID) else null,
            deliveryPrice = arguments.getDouble(ARG_DELIVERY_PRICE, restaurant?.deliveryFee ?: 0.0),
            isoCurrencyCode = arguments.getString(ARG_ISO_CURRENCY_CODE, ""),
            tip = arguments.getDouble(ARG_TIP_AMOUNT, 0.0)
        )
    }

    override fun initActions(savedInstanceState: Bundle?) {
        setTitle(R.string.basket_title)
        binding.voucher.confirmVoucher.setOnClickListener {
            basketViewModel.applyVoucher(binding.voucher.voucherCode.text?.toString().orEmpty())
        }
        binding.placeOrder.setOnClickListener {
            basketViewModel.placeOrder(binding.chefNote.text?.toString().orEmpty())
        }
    }

    private fun bindViewModel() {
        basketViewModel.basketLines.observe(viewLifecycleOwner) { renderLines(it) }
        basketViewModel.onShowLoader.observe(viewLifecycleOwner) {
            binding.basketProgress.visibility = if (it) View.VISIBLE else View.GONE
            // Place order and the voucher button are disabled while a request runs, so neither is
            // sent twice.
            binding.placeOrder.isEnabled = !it
            binding.voucher.confirmVoucher.isEnabled = !it
        }
        basketViewModel.onError.observe(viewLifecycleOwner) { event ->
            if (!event.consumed) showUserMessage(event.consume(), null, true)
        }
        basketViewModel.onMenuChanged.observe(viewLifecycleOwner) { event ->
            if (!event.consumed) {
                // Consumed first; the message shown is a fixed string.
                event.consume()
                showUserMessage(getString(R.string.basket_menu_changed), null, true)
            }
        }
        basketViewModel.onSubmitOrder.observe(viewLifecycleOwner) { event ->
            if (!event.consumed) openSubmitOrder(event.consume())
        }
    }

    private fun renderLines(lines: BasketViewModel.BasketLines) {
        binding.restaurantName.text = lines.restaurantName
        // All rows are rebuilt on every update: dishes first, then the price lines.
        binding.basketLines.removeAllViews()
        val inflater = LayoutInflater.from(requireContext())
        lines.items.forEach { item ->
            val row = ItemListSubmitItemBinding.inflate(inflater, binding.basketLines, true)
            row.title.text = item.name
            row.subtitle.text = item.ingredients
            // The line is hidden only when there are no ingredients; an empty string still shows
            // it.
            row.subtitle.visibility = if (item.ingredients == null) View.GONE else View.VISIBLE
            row.price.text = item.formattedPrice
        }
        lines.prices.forEach { line ->
            val row = ItemListSubmitNotPrductItemBinding.inflate(inflater, binding.basketLines, true)
            row.title.setText(line.title)
            row.subtitle.text = line.subtitle
            row.subtitle.visibility = if (line.subtitle == null) View.GONE else View.VISIBLE
            row.price.text = line.formattedPrice
        }
    }

    // The arguments SubmitOrderFragment and DeprecatedSubmitOrderFragment read.
    private fun openSubmitOrder(order: BasketViewModel.OrderToSubmit) {
        // Read again from the arguments, so these are the values the view model was given.
        val parameters = getBasketParameters()
        val bundle = Bundle()
        bundle.putInt(SubmitOrderFragment.ARG_KEY_PAYMENT_ID, order.paymentAccountId)
        bundle.putString(SubmitOrderFragment.ARG_KEY_CHEF_NOTES, order.chefNote)
        bundle.putDouble(SubmitOrderFragment.ARG_KEY_TOTAL_PRICE, order.totalPrice)
        bundle.putInt(SubmitOrderFragment.ARG_KEY_ORDER_ID, order.orderId)
        // The currency goes under this screen's own key.
        bundle.putString(ARG_ISO_CURRENCY_CODE, parameters.isoCurrencyCode)
        bundle.putInt(SubmitOrderFragment.ARG_KEY_TYPE, parameters.deliveryType)
        bundle.putDouble(SubmitOrderFragment.ARG_KEY_DELIVERY_FEE, parameters.deliveryPrice)
        // The basket always pays cash.
        bundle.putString(SubmitOrderFragment.ARG_KEY_PAYMENT_TYPE, PaymentMethodType.CASH.type)
        // isOrderStatusOn chooses between the two screens.
        mNavigationHandler.openFragment(
            if (order.isOrderStatusOn) SubmitOrderFragment::class.java else DeprecatedSubmitOrderFragment::class.java,
            bundle
        )
    }

    override fun onDestroyView() {
        // Cleared before super so nothing reaches the view after it is gone.
        _binding = null
        super.onDestroyView()
    }

    companion object {
        const val ARG_DELIVERY_PRICE = "deliveryPrice"
        const val ARG_ISO_CURRENCY_CODE = "arg.iso.currency.code"
        const val ARG_TIP_AMOUNT = "prev_order_tip_amount"
        const val ARG_DELIVERY_TYPE = "delivery_type"
        const val ARG_LOCATION_ID = "location_id"
    }
}
