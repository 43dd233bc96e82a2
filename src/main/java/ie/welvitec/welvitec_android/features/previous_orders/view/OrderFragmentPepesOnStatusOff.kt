/*
 * Shows one previous order as a list, with the option to reorder it or rate it. The order arrives
 * as JSON in the fragment arguments and is parsed into a wrapper that Koin passes to the view
 * model. Each onResume asks the view model to render. The observers set up in onViewCreated then
 * fill the list, open the basket or push the updated order to an activity-scoped view model. The
 * binding exists only between onCreateView and onDestroyView.
 */
package ie.welvitec.welvitec_android.features.previous_orders.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.afollestad.materialdialogs.MaterialDialog
import com.google.gson.Gson

import ie.welvitec.welvitec_android.R
import ie.welvitec.welvitec_android.data.dto.previousorder.PreviousOrderDto
import ie.welvitec.welvitec_android.databinding.FragmentDeprecatedOrderBinding
import ie.welvitec.welvitec_android.features.basket.view.BasketFragment
import ie.welvitec.welvitec_android.features.previous_orders.view.adapter.OrderListAdapterPepesOnStatusOff
import ie.welvitec.welvitec_android.features.previous_orders.view.adapter.viewholderspepeonstatusoff.OrderRated
import ie.welvitec.welvitec_android.features.previous_orders.view.model.OrderDetailsStatusOff
import ie.welvitec.welvitec_android.fragment.BaseFragment
import ie.welvitec.welvitec_android.misc.PreviousOrderItemsWrapper
import ie.welvitec.welvitec_android.model.Basket
import ie.welvitec.welvitec_android.model.net.DeliveryType
import ie.welvitec.welvitec_android.util.EventTrackerUtils
import ie.welvitec.welvitec_android.view.LinearLayoutManagerWithSmoothScroller
import ie.welvitec.welvitec_android.view_model.ReloadOrderViewModel

import androidx.lifecycle.ViewModelProvider

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class OrderFragmentPepesOnStatusOff() : BaseFragment(), OrderRated {

    private var _binding: FragmentDeprecatedOrderBinding? = null
    /**
     * Koin builds the view model lazily on first access, with the parsed order as its parameter,
     * so the arguments must already be set by then.
     */
    internal val orderViewModel by viewModel<OrderViewModelPepesOnStatusOff> {
        parametersOf(getPreviousOrderItemsWrapper())
    }

    /**
     * Throws if read before onCreateView or after onDestroyView, since _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!

    private fun getPreviousOrderItemsWrapper(): PreviousOrderItemsWrapper? {
        // With no arguments or no entry under ARG_PREVIOUS_ORDER, null reaches the view model;
        // malformed JSON makes Gson throw instead.
        arguments?.getString(ARG_PREVIOUS_ORDER, null)?.let {
            return PreviousOrderItemsWrapper(Gson().fromJson(it, PreviousOrderDto::class.java))
        }
        return null
    }

    /**
     * The view comes from the binding inflated in onCreateView, not from a layout id.
     */
    override fun getLayoutResourceId(): Int = 0

    override fun initActions(savedInstanceState: Bundle?) {
    }

    /** Shown again, the toolbar is set up again: it keeps the restaurant's name of the order rendered. */
    override fun setToolbarTitle() {
        super.setToolbarTitle()
        // Before the first successful render the value is null, so the title stays as the base
        // class set it.
        orderViewModel.onRenderOrderSuccess.value?.let { mToolbar?.title = it.peek().previousOrder.restaurantName }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDeprecatedOrderBinding.inflate(inflater, container, false)
        attachToActivity()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Rendering runs on every resume, so returning from the basket rebuilds the list and
        // reorder button.
        orderViewModel.renderOrder()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViewModel()
    }

    private fun bindViewModel() {
        // peek() reads the order details before consume() is called once rendering is done.
        orderViewModel.onRenderOrderSuccess.observe(viewLifecycleOwner) {
            renderOrder(it.peek())
            it.consume()
        }

        orderViewModel.onOpenBasket.observe(viewLifecycleOwner) {
            // consume() marks the event handled and hands out the order to open the basket for.
            openBasket(it.consume())

        }

        orderViewModel.onUpdateOrderInHistory.observe(viewLifecycleOwner) {
            updateOrderInHistory(it.peek())
            it.consume()
        }
    }


    private fun updateOrderInHistory(order: PreviousOrderDto) {
        // The view model is scoped to the activity, so other fragments hosted there see the
        // updated order.
        ViewModelProvider(requireActivity()).get(ReloadOrderViewModel::class.java)
            .setPreviousOrder(order)
    }

    private fun renderOrder(orderDetails: OrderDetailsStatusOff) {
        // The adapter rows come from the view model, built from the order, its total tax and its
        // currency.
        val data = orderViewModel
            .sortOrderData(
                orderDetails.previousOrder,
                orderDetails.totalTax,
                orderDetails.previousOrder.isoCurrency
            )

        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager =
            LinearLayoutManagerWithSmoothScroller(activity)

        mToolbar.title = orderDetails.previousOrder.restaurantName

        // A new adapter replaces the old one on each render rather than updating it.
        val orderListAdapter =
            OrderListAdapterPepesOnStatusOff(this)
        binding.recyclerView.adapter = orderListAdapter
        orderListAdapter.populateItems(data, orderDetails.previousOrder)

        handleReorderButton(orderDetails.previousOrder, orderDetails.canReorder)
    }

    private fun handleReorderButton(order: PreviousOrderDto, canReorder: Boolean) {
        // When reordering is allowed, each tap logs the event, then reorders at once or asks first
        // if the basket already holds items.
        if (canReorder) {
            binding.reorder.setOnClickListener {
                EventTrackerUtils.logReorderFromHistory(order.orderId, order.totalAmount)
                val basket = Basket.getInstance()
                // A non-empty basket must be cleared first, so ask before reordering
                if (!basket.isEmpty) {
                    // activity!! throws if the fragment is detached when the basket is non-empty.
                    MaterialDialog.Builder(activity!!)
                        .title(R.string.Alert)
                        .content(dialogMessage(getString(R.string.You_cant_add_items_from_another_restaurant_while_basket_is_not_empty)))
                        .positiveText(R.string.Clear_Basket_and_Add)
                        .negativeText(R.string.Cancel)
                        .onPositive { _, _ ->
                            orderViewModel.reOrder()
                        }
                        .show()
                } else {
                    orderViewModel.reOrder()
                }

            }
        } else {
           binding.reorder.visibility = View.GONE
        }
    }

    private fun openBasket(order: PreviousOrderDto) {
        val extras = Bundle()
        extras.putDouble("deliveryPrice", order.deliveryAmount)
        val deliveryLocationId = order.deliveryLocationId
        // The presence of a location id chooses delivery over pickup: an id of 12 gives
        // location_id 12 with the delivery type, while a null id gives only the pickup type.
        if (deliveryLocationId != null) {
            extras.putInt("location_id", deliveryLocationId)
            extras.putInt("delivery_type", DeliveryType.DELIVERY_TYPE.type)
        } else {
            extras.putInt("delivery_type", DeliveryType.PICKUP_TYPE.type)
        }
        extras.putString("arg.iso.currency.code", order.isoCurrency)
        extras.putDouble("prev_order_tip_amount", order.tipAmount)

        // The basket opens with the old order's delivery price, currency and tip carried over in
        // the extras.
        mNavigationHandler.openFragment(
            BasketFragment::class.java, extras
        )
    }

    override fun onOrderRated(rate: Int) {
        // Ratings come from list rows through the OrderRated callback and are passed on to the
        // view model.
        orderViewModel.rateOrder(rate)
    }

    override fun onDestroyView() {
        // The binding is dropped when the view goes away, so the fragment does not hold a
        // destroyed view.
        _binding = null
        super.onDestroyView()
    }

    companion object {
        const val ARG_PREVIOUS_ORDER = "previousOrder"
    }
}
