/*
 * Shows the details of one previous order and lets the user reorder it or open its receipt. A
 * Koin-provided OrderViewModel, keyed by the order id in the arguments, drives the screen.
 * onResume asks it to render, and onPause calls pauseFetchOrderStatus. Its three LiveData events
 * (order rendered, basket to open, receipt tapped) are observed against the view lifecycle.
 * Rendering fills the list adapter and shows the receipt and reorder buttons. Reorder goes
 * straight to the view model, or first shows a dialog when the shared Basket already holds items;
 * the basket event then opens BasketFragment with delivery or pickup details in a bundle.
 */
package ie.welvitec.welvitec_android.features.previous_orders.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

import ie.welvitec.welvitec_android.NavigationHandler
import ie.welvitec.welvitec_android.databinding.FragmentOrderBinding
import ie.welvitec.welvitec_android.features.basket.view.BasketFragment
import ie.welvitec.welvitec_android.features.previous_orders.domain.model.PreviousOrder
import ie.welvitec.welvitec_android.features.previous_orders.view.adapter.OrderDetailsAction
import ie.welvitec.welvitec_android.features.previous_orders.view.adapter.OrderListAdapter
import ie.welvitec.welvitec_android.features.previous_orders.view.model.OrderDetails
import ie.welvitec.welvitec_android.fragment.BaseFragment
import ie.welvitec.welvitec_android.model.net.DeliveryType
import ie.welvitec.welvitec_android.view.LinearLayoutManagerWithSmoothScroller
import ie.welvitec.welvitec_android.R
import ie.welvitec.welvitec_android.model.Basket
import ie.welvitec.welvitec_android.util.EventTrackerUtils

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class OrderFragment : BaseFragment(), OrderDetailsAction {

    companion object {
        const val ARG_PREVIOUS_ORDER_ID = "previousOrderId"
    }

    /**
     * The view model is created lazily on first access, which happens in onViewCreated, so the
     * arguments must already hold the order id by then.
     */
    private val orderViewModel: OrderViewModel by viewModel {
        parametersOf(previousOrderId)
    }

    private var _binding: FragmentOrderBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!
    /**
     * Bundle.getInt gives 0 when the key is missing, so this is null only when the fragment has no
     * arguments bundle at all.
     */
    private val previousOrderId: Int? get() = arguments?.getInt(ARG_PREVIOUS_ORDER_ID)

    /**
     * The layout is inflated through view binding in onCreateView, not from this resource id.
     */
    override fun getLayoutResourceId(): Int {
        return 0
    }

    override fun initActions(savedInstanceState: Bundle?) {
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentOrderBinding.inflate(inflater, container, false)
        attachToActivity()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Rendering is requested on every resume, and the result arrives through
        // onRenderOrderSuccess.
        orderViewModel.renderOrder()
        removeToolbarTitle()

    }

    override fun onPause() {
        orderViewModel.pauseFetchOrderStatus()
        super.onPause()
    }

    override fun initToolbar(toolbar: Toolbar?) {
        super.initToolbar(toolbar)
        setHasOptionsMenu(false)
        mNavigationHandler.setToolbarMode(NavigationHandler.ToolbarMode.OVERLAP)

        mToolbar.apply {
            // Do custom toolbar cleanup here
            if (menu != null) {
                menu.clear()
                navigationIcon = null
                visibility = View.GONE
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViewModel()
    }

    private fun bindViewModel() {
        // Observers are bound to viewLifecycleOwner, so they are dropped when the view is
        // destroyed.
        orderViewModel.onRenderOrderSuccess.observe(viewLifecycleOwner, { event ->
            val details = event.peek()
            renderOrder(details)
            // The consumed flag is not checked here, so every emission re-renders, including one
            // replayed to a recreated view. The receipt observer checks the flag, so a link opens
            // only once.
            event.consume()
        })
        orderViewModel.onOpenBasket.observe(viewLifecycleOwner, { event ->
            openBasket(event.consume())
        })
        orderViewModel.onViewReceiptTapped.observe(viewLifecycleOwner, { event ->
            if (!event.consumed) {
                viewReceipt(event.peek())
                event.consume()
            }
        })
    }

    private fun renderOrder(orderDetails: OrderDetails) {
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = LinearLayoutManagerWithSmoothScroller(activity)
        binding.progress.visibility = View.GONE
        // Each render builds a fresh adapter that replaces any earlier one.
        val adapter = OrderListAdapter(this)
        binding.recyclerView.adapter = adapter
        adapter.populateItems(orderDetails)
        handleViewReceipt(orderDetails.isReceiptButtonVisible)
        handleReorderButton(orderDetails.canReorder)

    }
    private fun handleViewReceipt(isReceiptButtonVisible: Boolean) {
        // Visibility is changed only when the button should show; otherwise the layout's own state
        // is kept.
        if (isReceiptButtonVisible) {
            binding.viewReceipt.visibility = View.VISIBLE
            binding.divider.visibility = View.VISIBLE
            binding.viewReceipt.setOnClickListener {
                orderViewModel.onViewReceiptTapped()
            }
        }
    }

    private fun handleReorderButton(canReorder: Boolean) {
        if (canReorder) {
            binding.reorder.visibility = View.VISIBLE
            binding.divider.visibility = View.VISIBLE
            binding.reorder.setOnClickListener {
                val currentBasket = Basket.getInstance()
                // Basket is a shared singleton, so a non-empty basket must be confirmed for
                // clearing before the reorder is requested.
                if (!currentBasket.isEmpty) {
                    activity!!.let { hostActivity ->
                        MaterialDialog.Builder(hostActivity)
                                .title(R.string.Alert)
                                .content(dialogMessage(getString(R.string.You_cant_add_items_from_another_restaurant_while_basket_is_not_empty)))
                                .positiveText(R.string.Clear_Basket_and_Add)
                                .negativeText(R.string.Cancel)
                                .onPositive(ClearBasketAndReorderCallback(this))
                                .show()
                    }
                } else {
                    orderViewModel.reOrder()
                }
            }
        } else {
            binding.reorder.visibility = View.GONE
        }
    }

    private fun openBasket(order: PreviousOrder) {
        val bundle = Bundle()
        bundle.putDouble("deliveryPrice", order.deliveryAmount)
        // With a delivery location the basket opens in delivery mode with that location id. The
        // let block returns non-null Unit, so the run branch executes only when the id is null and
        // selects pickup.
        order.deliveryLocationId?.let {
            bundle.putInt("location_id", it)
            bundle.putInt("delivery_type", DeliveryType.DELIVERY_TYPE.type)
        } ?: kotlin.run {
            bundle.putInt("delivery_type", DeliveryType.PICKUP_TYPE.type)
        }
        bundle.putString("arg.iso.currency.code", order.isoCurrency)
        bundle.putDouble("prev_order_tip_amount", order.tipAmount)
        mNavigationHandler.openFragment(BasketFragment::class.java, bundle)
    }

    override fun makePhoneCall(phoneNumber: String) {
    }

    /**
     * The reorder dialog's positive button, as on the restaurant list: empties the basket, then
     * reorders.
     */
    class ClearBasketAndReorderCallback(private val fragment: OrderFragment) :
        MaterialDialog.SingleButtonCallback {
        /**
         * Logs the event, empties the basket, then reorders, so the reorder starts from an empty
         * basket.
         */
        override fun onClick(dialog: MaterialDialog, which: DialogAction) {
            EventTrackerUtils.logReorderClearAndAdd()
            Basket.getInstance().clearBasket()
            fragment.orderViewModel.reOrder()
        }
    }

    private fun viewReceipt(link: String) {
        val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse(link)
        )
        // When the fragment is detached, context is null and the tap does nothing.
        context?.startActivity(intent)
    }

    override fun onDestroyView() {
        // The binding is released before super so the fragment keeps no view references after its
        // view is gone.
        _binding = null
        super.onDestroyView()
    }
}
