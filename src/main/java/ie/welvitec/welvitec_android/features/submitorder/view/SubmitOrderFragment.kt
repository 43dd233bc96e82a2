/*
 * Shows an order that has just been submitted and reacts to everything its view model reports
 * about it: progress, status, loyalty, the timed cancel option, receipt and payment redirects, and
 * failures. Each view model stream is observed in bindViews and turned into view changes, dialogs,
 * analytics events or navigation, while taps go back to the view model. onResume starts status
 * fetching and redirect checks, and onPause stops the fetching. A CountDownTimer shared with the
 * cancel handlers writes to the binding, so it is cancelled before the binding is cleared or the
 * screen navigates away.
 */
package ie.welvitec.welvitec_android.features.submitorder.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.StringRes
import androidx.core.net.toUri
import androidx.recyclerview.widget.LinearLayoutManager

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

import ie.welvitec.welvitec_android.MainActivity
import ie.welvitec.welvitec_android.NavigationHandler
import ie.welvitec.welvitec_android.R
import ie.welvitec.welvitec_android.databinding.FragmentSubmitOrderBinding
import ie.welvitec.welvitec_android.features.basket.view.BasketFragment
import ie.welvitec.welvitec_android.features.loyalty.domain.model.Loyalty
import ie.welvitec.welvitec_android.features.loyalty.view.LoyaltyDetailsFragment
import ie.welvitec.welvitec_android.features.loyalty.view.customcomponent.CustomLoyaltyBanner
import ie.welvitec.welvitec_android.features.submitorder.domain.model.OrderStatus
import ie.welvitec.welvitec_android.features.submitorder.view.model.SubmitOrderData
import ie.welvitec.welvitec_android.features.submitorder.view.model.SubmitOrderViewState
import ie.welvitec.welvitec_android.fragment.BaseFragment
import ie.welvitec.welvitec_android.fragment.Workflows
import ie.welvitec.welvitec_android.fragment.paymentMethodTypes.PaymentMethodType
import ie.welvitec.welvitec_android.model.Basket
import ie.welvitec.welvitec_android.model.ServerError
import ie.welvitec.welvitec_android.model.net.isDeliveryType
import ie.welvitec.welvitec_android.util.EventTrackerUtils
import ie.welvitec.welvitec_android.util.WelvitecEventTracker

import io.sentry.Sentry
import io.sentry.SentryLevel

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import timber.log.Timber

class SubmitOrderFragment : BaseFragment(), SubmitOrderAction, CustomLoyaltyBanner.BannerTaps {

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws a NullPointerException from the !! below.
     */
    private var _binding: FragmentSubmitOrderBinding? = null
    private val binding get() = _binding!!

    private lateinit var adapter: SubmitOrderAdapter
    private lateinit var cancelTimer: CountDownTimer

    /**
     * Evaluated only when the view model is first created, so requireArguments() runs then and
     * throws if the fragment was opened without arguments.
     */
    private val submitOrderParams = {
        parametersOf(getSubmitOrderData(requireArguments()))
    }
    private val submitOrderViewModel: SubmitOrderViewModel by viewModel {
        submitOrderParams()
    }

    /**
     * The layout is inflated through view binding in onCreateView, so no layout resource id is
     * given here.
     */
    override fun getLayoutResourceId(): Int {
        return 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentSubmitOrderBinding.inflate(inflater, container, false)
        // The fragment is passed twice because it implements both SubmitOrderAction and
        // CustomLoyaltyBanner.BannerTaps, so adapter callbacks for order actions and for the
        // loyalty banner both come back here.
        adapter = SubmitOrderAdapter(requireContext(), this, this, binding.recyclerView)
        attachToActivity()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpRecycleView()
        bindViews()
    }

    private fun setUpRecycleView() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@SubmitOrderFragment.context)
            adapter = this@SubmitOrderFragment.adapter
        }
    }

    /**
     * Streams wrapped in a consumable event are checked and consumed here, so a value is acted on
     * once even if it is delivered again to a new view's observer; the others act on every value
     * they deliver.
     */
    private fun bindViews() {
        with(submitOrderViewModel) {
            viewState.observe(viewLifecycleOwner) { renderViewState(it) }
            onStartCancelTimer.observe(viewLifecycleOwner) { startTimeProgress(it) }
            onLogPurchaseSuccess.observe(viewLifecycleOwner) { logPurchaseSuccess(it) }
            onSubmitOrderFailed.observe(viewLifecycleOwner) { onSubmitOrderFailed(it) }
            onCancelOrderSuccess.observe(viewLifecycleOwner) { onCancelOrderSuccess() }
            onCancelOrderFailed.observe(viewLifecycleOwner) { onCancelOrderFailed(it) }
            onShowLoader.observe(viewLifecycleOwner) {
                if (it) {
                    onShowLoader()
                } else {
                    onHideLoader()
                }
            }
            onOkButtonTapped.observe(viewLifecycleOwner) { okOrder(it) }
            onViewReceiptTapped.observe(viewLifecycleOwner) {
                if (!it.consumed) {
                    viewReceipt(it.peek())
                    it.consume()
                }
            }
            onCancelOrderStarted.observe(viewLifecycleOwner) { onCancelOrderStarted(it) }
            onOpenStripeUrl.observe(viewLifecycleOwner) { openStripeUrl(it) }
            onNoBrowserInstalled.observe(viewLifecycleOwner) { handleNoBrowserFound() }
            orderStatus.observe(viewLifecycleOwner) { renderOrderStatus(it) }
            loyalty.observe(viewLifecycleOwner) { renderLoyalty(it) }
            onVoucherDetailsTapped.observe(viewLifecycleOwner) {
                if (!it.consumed) {
                    navigateToVoucherDetails(it.peek())
                    it.consume()
                }
            }
            onShowReceiptLink.observe(viewLifecycleOwner) {
                if (!it.consumed) {
                    // The receipt button stays disabled with its spinner showing until the view
                    // model reports that a receipt link exists.
                    binding.viewReceipt.isEnabled = true
                    binding.progressReceipt.visibility = View.GONE
                    it.consume()
                }
            }
        }
    }

    /**
     * Applies one full view state; every call rewrites each of these views, so a state must carry
     * all of its values rather than only what changed.
     */
    private fun renderViewState(viewState: SubmitOrderViewState) {
        with(viewState) {
            binding.progress.visibility = if (isProgressVisible) View.VISIBLE else View.GONE
            renderAdditionalText(additionalText, additionalTextId)
            binding.okButton.isEnabled = isOkButtonEnabled
            binding.okButton.visibility = if (isOkButtonVisible) View.VISIBLE else View.GONE
            binding.titleState.text = getString(titleStateId)
            binding.authorisePaymentBtn.visibility =
                if (isAuthorisePaymentButtonVisible) View.VISIBLE else View.GONE
            // Order matters: the hide flag runs first, then a non-null canceledGroupState forces
            // the cancel button visible again, so the group state wins when both are set.
            hideCancelButtonsIfNecessary(areCanceledButtonsHidden)
            renderCancelButtonsGroup(canceledGroupState)
            // A null item list leaves the adapter's current items in place rather than clearing
            // them.
            orderItems?.apply { adapter.populateOrderItemDetails(this) }
        }
    }

    override fun onPause() {
        super.onPause()
        // Pairs with fetchOrderStatus in onResume so status polling only runs while the screen is
        // in the foreground.
        submitOrderViewModel.pauseFetchOrderStatus()
    }

    /**
     * A null status is ignored; once any status arrives the adapter shows it and the older status
     * group is hidden for good.
     */
    private fun renderOrderStatus(orderStatus: OrderStatus?) {
        if (orderStatus != null) {
            adapter.populateOrderStatus(orderStatus)
            binding.formerOrderStatusGroup.visibility = View.GONE
        }
    }

    private fun renderLoyalty(loyalty: Loyalty) {
        adapter.populateLoyalty(loyalty)
    }

    /**
     * A resource id takes precedence over raw text: with additionalText "Ready soon" and an id
     * both set, the id's string is shown; the view is hidden only when both are null.
     */
    private fun renderAdditionalText(additionalText: String?, @StringRes additionalTextId: Int?) {
        if (additionalText == null && additionalTextId == null) {
            binding.additionalText.visibility = View.GONE
        } else {
            binding.additionalText.visibility = View.VISIBLE
            binding.additionalText.text = additionalTextId?.let { getString(it) } ?: additionalText
        }
    }

    private fun hideCancelButtonsIfNecessary(shouldHideCancelButtons: Boolean) {
        binding.cancelOrder.visibility = if (shouldHideCancelButtons) View.GONE else View.VISIBLE
    }

    /**
     * Null leaves the cancel button as hideCancelButtonsIfNecessary set it; a null
     * buttonCancelText keeps the button's current label.
     */
    private fun renderCancelButtonsGroup(canceledGroupState: SubmitOrderViewState.CanceledGroupState?) {
        canceledGroupState?.let {
            binding.cancelOrder.visibility = View.VISIBLE
            it.buttonCancelText?.apply {
                binding.cancelOrder.text = getString(this)
            }
        }
    }

    /**
     * Only wires taps to the view model; the view model decides what each tap leads to through the
     * streams observed in bindViews.
     */
    override fun initActions(savedInstanceState: Bundle?) {
        Timber.d("initActions")
        EventTrackerUtils.openOrderPlacedScreen()
        BaseFragment.TintBackgroundColor(
            context,
            binding.submitOrderFlags.background,
            R.color.primary
        )
        binding.okButton.setOnClickListener {
            submitOrderViewModel.okButtonTapped()
        }
        binding.viewReceipt.setOnClickListener {
            submitOrderViewModel.onViewReceiptTapped()
        }
        binding.authorisePaymentBtn.setOnClickListener {
            submitOrderViewModel.onAuthorizedPaymentTapped()
        }
    }

    /**
     * Runs on every return to the foreground, including the return from the browser opened by
     * openStripeUrl, so the redirect state is checked before status polling and card handling
     * resume.
     */
    override fun onResume() {
        super.onResume()
        submitOrderViewModel.checkRedirectOrderState()
        submitOrderViewModel.fetchOrderStatus()
        submitOrderViewModel.handleCardDetails()
        removeToolbarTitle()
    }

    override fun initToolbarNavigation() {
        setHasOptionsMenu(false)
        mNavigationHandler.setToolbarMode(NavigationHandler.ToolbarMode.OVERLAP)
        // The toolbar is cleared and hidden only when it has a menu; with a null menu it is left
        // as it is.
        mToolbar.menu?.let {
            it.clear()
            mToolbar.navigationIcon = null
            mToolbar.visibility = View.GONE
        }
    }

    /**
     * Sends the same order to three trackers; the order id is sent as text, and the order label is
     * chosen from typeOfPurchase, so a delivery type gives "Delivery order" and any other gives
     * "Collection order".
     */
    private fun logPurchaseSuccess(data: SubmitOrderData) {
        WelvitecEventTracker.getInstance()
            .logFBPurchaseEvent(data.totalPrice, data.isoCurrencyCode)
        WelvitecEventTracker.getInstance()
            .logGoogleAnalyticsPurchaseEvent(
                data.orderId.toString(), data.totalPrice,
                data.deliveryFee, data.isoCurrencyCode
            )
        WelvitecEventTracker.getInstance().logGoogleAnalyticPurchaseAdditionalEvent(
            data.orderId.toString(),
            if (data.typeOfPurchase.isDeliveryType()) "Delivery order" else "Collection order",
            data.typeOfPurchase.toString(), data.totalPrice,
            data.isoCurrencyCode
        )
    }

    /**
     * Starts the cancel window; the Long multiply keeps large second counts from overflowing Int,
     * and the timer ticks once per second.
     */
    private fun startTimeProgress(timeInSeconds: Int) {
        binding.cancelOrder.isEnabled = true
        // Number of ticks elapsed since the cancel countdown started
        var elapsedTicks = 0
        cancelTimer = object : CountDownTimer(timeInSeconds * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so 29 500 ms left shows the label followed by 29.
                binding.cancelOrder.text = String.format(
                    "%s %s",
                    context?.getString(R.string.Cancel_Order),
                    millisUntilFinished / 1000
                )
                elapsedTicks++
            }

            override fun onFinish() {
                // When the window runs out the button is hidden, so no cancel tap can be made
                // after it.
                binding.cancelOrder.visibility = View.GONE
            }

        }.start()
        binding.cancelOrder.setOnClickListener {
            // The lambda reads elapsedTicks when tapped, so the view model gets the ticks counted
            // up to that moment, not the value at setup.
            submitOrderViewModel.cancelOrder(elapsedTicks)
        }
    }

    /**
     * Removing the listener first stops repeated taps from sending more cancel requests while this
     * one is in flight.
     */
    private fun onCancelOrderStarted(submitOrderData: SubmitOrderData) {
        binding.cancelOrder.setOnClickListener(null)
        cancelTimer.cancel()
        // Reads the restaurant from the shared basket; when it has none, the fixed fallback name
        // is logged instead.
        val restaurant = Basket.getInstance().restaurantKt
        val restaurantName = restaurant?.name ?: "No Name"
        EventTrackerUtils.logCancelOrder(restaurantName, submitOrderData.totalPrice)
        WelvitecEventTracker.getInstance()
            .logPurchaseCancelled(
                submitOrderData.orderId.toString(), submitOrderData.totalPrice,
                submitOrderData.deliveryFee, submitOrderData.isoCurrencyCode
            )
    }

    /**
     * Empties the shared basket before returning to the root screen so the placed order is not
     * offered again; deliveryLocationId may be null and is passed on unchanged.
     */
    private fun okOrder(deliveryLocationId: Int?) {
        Basket.getInstance().clearBasket()
        Workflows.openRootScreen(
            requireActivity() as MainActivity,
            mNavigationHandler,
            deliveryLocationId
        )
    }

    /**
     * Uses the nullable context, so if the fragment is detached when the event arrives nothing is
     * started.
     */
    private fun viewReceipt(link: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        context?.startActivity(intent)
    }

    /**
     * Used for submit and cancel failures alike: confirming the dialog closes this screen.
     */
    private fun showOrderErrorDialog(message: String) {
        showUserMessage(
            message,
            { materialDialog: MaterialDialog, _: DialogAction ->
                mNavigationHandler?.closeFragment(this)
                materialDialog.dismiss()
            },
            false
        )
    }

    private fun showDialogAboutNoBrowserFound(message: String) {
        showUserMessage(
            message,
            { materialDialog: MaterialDialog, _: DialogAction ->
                submitOrderViewModel.onNoBrowserFound()
                materialDialog.dismiss()
            },
            false
        )
    }

    private fun onSubmitOrderFailed(errorMessage: String) {
        Timber.d("onSubmitOrderFailed")
        showOrderErrorDialog(errorMessage)
    }

    private fun onCancelOrderSuccess() {
        Timber.d("onCancelOrderSuccess")
        mNavigationHandler?.closeFragment(this)
    }

    /**
     * A server error's own message is shown only when it is non-empty; any other throwable, or an
     * empty message, falls back to the generic cannot-cancel text.
     */
    private fun onCancelOrderFailed(throwable: Throwable) {
        if (throwable is ServerError && !throwable.message.isNullOrEmpty()) {
            showOrderErrorDialog(throwable.message!!)
        } else {
            showOrderErrorDialog(getString(R.string.Sorry_the_order_can_not_be_canceled))
        }
    }

    private fun openStripeUrl(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, url.toUri())
        // Keeps the browser activity launched for payment out of the recent apps list.
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        startActivity(intent)
    }

    private fun handleNoBrowserFound() {
        // Reported to Sentry at error level before the user sees the dialog.
        Sentry.captureMessage("NO BROWSER INSTALLED", SentryLevel.ERROR)
        showDialogAboutNoBrowserFound(
            getString(R.string.Your_device_does_not_have_a_web_brower_installed)
        )
    }

    private fun onShowLoader() {
        binding.progress.visibility = View.VISIBLE
    }

    private fun onHideLoader() {
        binding.progress.visibility = View.GONE
    }

    override fun onDestroyView() {
        // The timer exists only after the view model has started the cancel countdown, and its
        // callbacks write to the binding, so it is stopped before the binding is cleared.
        if (::cancelTimer.isInitialized) cancelTimer.cancel()
        _binding = null
        super.onDestroyView()
    }

    override fun makePhoneCall(phoneNumber: String) {
        submitOrderViewModel.makePhoneCall(phoneNumber)
    }

    override fun onCrossTapped() {
        // Passing null to the adapter's loyalty content responds to the banner's close tap.
        adapter.populateLoyalty(null)
    }

    override fun onViewVoucherTapped() {
        submitOrderViewModel.onVoucherDetailsTapped()
    }

    /**
     * Both banner taps lead to the same voucher details request.
     */
    override fun howWorksTapped() {
        submitOrderViewModel.onVoucherDetailsTapped()
    }

    private fun navigateToVoucherDetails(loyalty: Loyalty) {
        val bundle = Bundle()
        bundle.putParcelable(LoyaltyDetailsFragment.ARG_LOYALTY, loyalty)
        // Stopping the timer keeps its callbacks from touching the binding after navigating away.
        // An order placed through a redirect never started the cancel countdown.
        if (::cancelTimer.isInitialized) cancelTimer.cancel()
        mNavigationHandler?.openFragment(LoyaltyDetailsFragment::class.java, bundle)
    }

    companion object {
        /**
         * Argument keys read back by getSubmitOrderData; whoever opens the fragment must put
         * values under these keys.
         */
        const val ARG_KEY_PAYMENT_ID = "paymentId"
        const val ARG_KEY_CHEF_NOTES = "chefNotes"
        const val ARG_PAYMENT_METHOD_ID = "paymentMethodId"
        const val ARG_PHYSICAL_RESTAURANT_ID = "physicalRestaurantId"
        const val ARG_KEY_TOTAL_PRICE = "totalPrice"
        const val ARG_KEY_ORDER_ID = "orderId"
        const val ARG_KEY_TYPE = "collectionOrDelivery"
        const val ARG_KEY_PAYMENT_TYPE = "paymentType"
        const val ARG_KEY_DELIVERY_FEE = "deliveryFee"

        /** The order SubmitOrderFragment and DeprecatedSubmitOrderFragment are opened for, from their arguments. */
        fun getSubmitOrderData(arguments: Bundle): SubmitOrderData {

            // Missing numeric arguments read as zero: orderId and paymentId become 0, prices and
            // fee 0.0, and the restaurant id 0L.
            val paymentId = arguments.getInt(SubmitOrderFragment.ARG_KEY_PAYMENT_ID)
            val chefNotes = arguments.getString(ARG_KEY_CHEF_NOTES, "")
            // Read without a default, so it is null when absent.
            val paymentMethodId =
                arguments.getString(SubmitOrderFragment.ARG_PAYMENT_METHOD_ID)
            val physicalRestaurantId =
                arguments.getLong(SubmitOrderFragment.ARG_PHYSICAL_RESTAURANT_ID)
            val totalPrice = arguments.getDouble(SubmitOrderFragment.ARG_KEY_TOTAL_PRICE)
            val orderId = arguments.getInt(SubmitOrderFragment.ARG_KEY_ORDER_ID)
            // The currency goes under the basket's key. When it is absent, the currency is empty.
            val isoCurrencyCode = arguments.getString(BasketFragment.ARG_ISO_CURRENCY_CODE, "")
            val collectionOrDelivery = arguments.getInt(ARG_KEY_TYPE)
            val deliveryFee = arguments.getDouble(ARG_KEY_DELIVERY_FEE)
            // An order opened without a payment type is treated as cash.
            val paymentMethodType = arguments.getString(
                ARG_KEY_PAYMENT_TYPE, PaymentMethodType.CASH.type
            )

            return SubmitOrderData(
                paymentId,
                chefNotes,
                paymentMethodId,
                physicalRestaurantId,
                totalPrice,
                orderId,
                isoCurrencyCode,
                collectionOrDelivery,
                deliveryFee,
                paymentMethodType
            )
        }
    }
}
