package ie.welvitec.welvitec_android.features.submitorder.view

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.net.toUri
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

import ie.welvitec.welvitec_android.MainActivity
import ie.welvitec.welvitec_android.R
import ie.welvitec.welvitec_android.databinding.FragmentDeprecatedSubmitOrderBinding
import ie.welvitec.welvitec_android.features.submitorder.view.model.DeprecatedSubmitOrderViewState
import ie.welvitec.welvitec_android.fragment.BaseFragment
import ie.welvitec.welvitec_android.fragment.Workflows
import ie.welvitec.welvitec_android.livedata.Event
import ie.welvitec.welvitec_android.model.Basket

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * The placed-order screen with the order status off. It reads the same arguments as
 * SubmitOrderFragment.
 */
class DeprecatedSubmitOrderFragment : BaseFragment() {

    private var _binding: FragmentDeprecatedSubmitOrderBinding? = null
    /**
     * This is only valid between onCreateView and onDestroyView. Reading it outside that window
     * throws.
     */
    private val binding get() = _binding!!

    private lateinit var adapter: DeprecatedSubmitOrderAdapter
    private var cancelTimer: CountDownTimer? = null

    /**
     * The arguments are read when the view model is first created, so they must be set before
     * then.
     */
    private val viewModel: DeprecatedSubmitOrderViewModel by viewModel {
        parametersOf(SubmitOrderFragment.getSubmitOrderData(requireArguments()))
    }

    /**
     * The layout is inflated through view binding in onCreateView, not from this id.
     */
    override fun getLayoutResourceId(): Int = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDeprecatedSubmitOrderBinding.inflate(inflater, container, false)
        adapter = DeprecatedSubmitOrderAdapter(requireContext())
        attachToActivity()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        bindViewModel()
    }

    override fun initActions(savedInstanceState: Bundle?) {
        BaseFragment.TintBackgroundColor(context, binding.submitOrderFlags.background, R.color.primary)
        binding.okButton.setOnClickListener { viewModel.okButtonTapped() }
        binding.authorisePaymentBtn.setOnClickListener { viewModel.onAuthorizedPaymentTapped() }
        // The time bar shows only while the cancel countdown runs.
        binding.timeProgress.visibility = View.GONE
        // fromUser ignores changes made in code, so only a rating by the user hides the group and
        // reports it.
        binding.ratingBar.setOnRatingBarChangeListener { _, _, fromUser ->
            if (fromUser) {
                binding.groupRating.visibility = View.GONE
                viewModel.onAppRated()
            }
        }
    }

    private fun bindViewModel() {
        viewModel.viewState.observe(viewLifecycleOwner) { renderViewState(it) }
        viewModel.onShowLoader.observe(viewLifecycleOwner) {
            binding.progress.visibility = if (it) View.VISIBLE else View.GONE
        }
        viewModel.onStartCancelTimer.handle { startCancelTimer(it) }
        viewModel.onSubmitOrderFailed.handle { showCloseDialog(it) }
        viewModel.onCancelOrderFailed.handle { showUserMessage(it, null, true) }
        viewModel.onOpenStripeUrl.handle {
            val intent = Intent(Intent.ACTION_VIEW, it.toUri())
            // EXCLUDE_FROM_RECENTS keeps the payment page's task out of the recent-apps list.
            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
            startActivity(intent)
        }
        viewModel.onNoBrowserInstalled.handle {
            showUserMessage(
                getString(R.string.Your_device_does_not_have_a_web_brower_installed),
                { dialog: MaterialDialog, _: DialogAction ->
                    viewModel.onNoBrowserFound()
                    dialog.dismiss()
                },
                false
            )
        }
        viewModel.onOkButtonTapped.handle {
            // The basket is cleared before navigating, so the root screen starts with an empty
            // basket.
            Basket.getInstance().clearBasket()
            Workflows.openRootScreen(requireActivity() as MainActivity, mNavigationHandler, it)
        }
    }

    /**
     * Each event runs its action at most once. When LiveData redelivers the last event to a
     * recreated view, it is skipped because it is already consumed.
     */
    private fun <T> LiveData<Event<T>>.handle(action: (T) -> Unit) {
        observe(viewLifecycleOwner) { event ->
            if (!event.consumed) action(event.consume())
        }
    }

    private fun renderViewState(viewState: DeprecatedSubmitOrderViewState) = with(viewState) {
        binding.progress.visibility = if (isProgressVisible) View.VISIBLE else View.GONE
        binding.titleState.text = getString(titleStateId)
        // A string resource wins over the raw text. With neither, the view is hidden.
        val text = additionalTextId?.let { getString(it) } ?: additionalText
        binding.additionalText.text = text
        binding.additionalText.visibility = if (text == null) View.GONE else View.VISIBLE
        binding.groupRating.visibility = if (isGroupRatingVisible) View.VISIBLE else View.GONE
        binding.okButton.isEnabled = isOkButtonEnabled
        binding.okButton.visibility = if (isOkButtonVisible) View.VISIBLE else View.GONE
        binding.authorisePaymentBtn.visibility =
            if (isAuthorisePaymentButtonVisible) View.VISIBLE else View.GONE
        binding.cancelOrder.visibility = if (areCanceledButtonsHidden) View.GONE else View.VISIBLE
        // Without a cancel group the countdown, if running, keeps its own views.
        canceledGroupState?.let { group ->
            binding.progressCancel.visibility = if (group.isProgressCancelVisible) View.VISIBLE else View.GONE
            binding.timeProgress.visibility = if (group.isTimeProgressVisible) View.VISIBLE else View.GONE
            binding.tvOrderCanceled.visibility = if (group.textOrderCanceled != null) View.VISIBLE else View.GONE
            group.textOrderCanceled?.let { binding.tvOrderCanceled.setText(it) }
            group.buttonCancelText?.let { binding.cancelOrder.setText(it) }
        }
        orderItems?.let { adapter.populateOrderItemDetails(it) }
    }

    // The time bar empties over the cancel period; when it is over the order can't be cancelled.
    private fun startCancelTimer(timeInSeconds: Int) {
        // The value is a Long so seconds * 1000 can't overflow Int; for example, 30 seconds gives
        // 30000. ProgressBar takes Int, hence toInt.
        val millis = timeInSeconds * 1000L
        binding.timeProgress.max = millis.toInt()
        binding.timeProgress.progress = millis.toInt()
        binding.timeProgress.visibility = View.VISIBLE
        // The countdown ticks each second and counts the bar down from max. onFinish hides both
        // the bar and the cancel button.
        cancelTimer = object : CountDownTimer(millis, TICK_MILLIS) {
            override fun onTick(millisUntilFinished: Long) {
                binding.timeProgress.progress = millisUntilFinished.toInt()
            }

            override fun onFinish() {
                binding.timeProgress.visibility = View.GONE
                binding.cancelOrder.visibility = View.GONE
            }
        }.start()
        // A second tap can't start another cancel.
        binding.cancelOrder.setOnClickListener {
            binding.cancelOrder.setOnClickListener(null)
            // Stopping the countdown keeps onFinish from hiding the cancel button while the
            // request runs.
            cancelTimer?.cancel()
            viewModel.cancelOrder()
        }
    }

    private fun showCloseDialog(message: String) {
        showUserMessage(
            message,
            { dialog: MaterialDialog, _: DialogAction ->
                mNavigationHandler?.closeFragment(this)
                dialog.dismiss()
            },
            false
        )
    }

    override fun onResume() {
        super.onResume()
        // Back from the bank's page, the order tells whether its payment went through.
        viewModel.checkRedirectOrderState()
        removeToolbarTitle()
    }

    override fun onDestroyView() {
        // The countdown is stopped before the binding becomes null, because onTick and onFinish
        // read binding and would throw afterwards.
        cancelTimer?.cancel()
        _binding = null
        super.onDestroyView()
    }

    companion object {
        /**
         * One-second ticks match the cancel period, which is given in seconds.
         */
        private const val TICK_MILLIS = 1000L
    }
}
