/*
 * Shows the user's previous orders as a paged list driven by a Moxy HistoryPresenter, which calls
 * back through the HistoryMvpView methods. initActions sets up the list and asks for the first
 * page. The auto-load scroll listener then calls onScrollToEndList near the bottom to ask for
 * more. Each success passes the full list to the adapter and updates the listener's loading and
 * enabled state. On every resume, an order left in the activity-scoped ReloadOrderViewModel is
 * handed to the presenter and cleared. Tapping a row opens its details with the whole order
 * serialized as JSON.
 */
package ie.welvitec.welvitec_android.features.previous_orders.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.arellomobile.mvp.presenter.InjectPresenter
import com.google.gson.Gson

import ie.welvitec.welvitec_android.R
import ie.welvitec.welvitec_android.adapter.decoration.DividerItemDecoration
import ie.welvitec.welvitec_android.data.dto.previousorder.PreviousOrderDto
import ie.welvitec.welvitec_android.databinding.FragmentHistoryBinding
import ie.welvitec.welvitec_android.features.previous_orders.view.adapter.DeprecatedHistoryAdapter
import ie.welvitec.welvitec_android.features.previous_orders.view.adapter.DeprecatedOnHistoryItemClickListener
import ie.welvitec.welvitec_android.fragment.BaseFragment
import ie.welvitec.welvitec_android.model.ServerError
import ie.welvitec.welvitec_android.presentation.HistoryPresenter
import ie.welvitec.welvitec_android.presentation.view.HistoryMvpView
import ie.welvitec.welvitec_android.util.EventTrackerUtils
import ie.welvitec.welvitec_android.util.RecyclerAutoLoadScrollListener
import ie.welvitec.welvitec_android.view_model.ReloadOrderViewModel

class DeprecatedHistoryFragment : BaseFragment(), DeprecatedOnHistoryItemClickListener,
    RecyclerAutoLoadScrollListener.OnEndListListener, HistoryMvpView {

    companion object {
        /**
         * Page size asked of the presenter on every load, the first one and later ones alike.
         */
        const val STEP_COUNT_LOAD_ORDERS = 20
        const val LOAD_OFFSET = 4
    }

    private var _binding: FragmentHistoryBinding? = null
    /**
     * Non-null only between onCreateView and onDestroy; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Filled in by Moxy through the PresentersBinder, which creates a new HistoryPresenter; it
     * must not be read before that injection.
     */
    @InjectPresenter
    lateinit var mHistoryPresenter: HistoryPresenter

    /**
     * This and the listener below are created in initActions and stay null until then, so every
     * use goes through ?. and does nothing before setup.
     */
    private var mAdapter: DeprecatedHistoryAdapter? = null
    private var mRecyclerAutoLoadScrollListener: RecyclerAutoLoadScrollListener? = null
    /**
     * Returns 0; the view comes from the binding inflated in onCreateView instead.
     */
    override fun getLayoutResourceId(): Int = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHistoryBinding.inflate(inflater, container, false)
        attachToActivity()
        return binding.root
    }


    override fun initActions(savedInstanceState: Bundle?) {
        EventTrackerUtils.logOpenHistoryScreen()

        // Progress stays visible until the first success or failure callback hides it.
        binding.progress.visibility = View.VISIBLE
        TintBackgroundColor(activity, binding.emptyListView.drawable, R.color.background_dark)
        binding.emptyListView.visibility = View.GONE

        val mLayoutManager = LinearLayoutManager(activity)
        val decoration = DividerItemDecoration(activity)
        decoration.setMargins(resources.getDimensionPixelSize(R.dimen.indent_normal), 0)

        mAdapter = DeprecatedHistoryAdapter(this)
        binding.rvHistory.setHasFixedSize(true)
        binding.rvHistory.layoutManager = mLayoutManager
        binding.rvHistory.addItemDecoration(decoration)
        binding.rvHistory.adapter = mAdapter

        // startLoading runs before the first request so the listener is in its loading state when
        // that page arrives; onLoadHistorySuccess checks isLoading to tell page results from
        // reloaded orders.
        mRecyclerAutoLoadScrollListener =
            RecyclerAutoLoadScrollListener(binding.rvHistory, mLayoutManager, LOAD_OFFSET, this)
        mRecyclerAutoLoadScrollListener?.startLoading()

        loadOrders()
    }

    override fun initToolbar(toolbar: Toolbar) {
        super.initToolbar(toolbar)
        mToolbar.setTitle(R.string.Previous_Orders)
    }

    override fun onResume() {
        super.onResume()

        // The title is set again on every resume after removeToolbarTitle, not only in
        // initToolbar.
        removeToolbarTitle()
        mToolbar.setTitle(R.string.Previous_Orders)

        checkReloadedOrder()
    }

    /**
     * Reads the order left in the ReloadOrderViewModel shared by the hosting activity and passes
     * it to the presenter even when it is null. Clearing it afterwards means a given order is
     * handed over at most once across resumes. activity!! throws if the fragment is not attached.
     */
    private fun checkReloadedOrder() {
        val reloadOrderViewModel =
            ViewModelProviders.of(
                activity!!
            ).get(ReloadOrderViewModel::class.java)
        mHistoryPresenter.reloadOrder(reloadOrderViewModel.previousOrder)
        reloadOrderViewModel.previousOrder = null
    }

    override fun onClick(order: PreviousOrderDto) {
        EventTrackerUtils.logOrderSelected(order.orderId)

        val data = Bundle()
        // The whole order is serialized with Gson under the "previousOrder" key, so the details
        // screen receives the full order rather than just an id.
        data.putString("previousOrder", Gson().toJson(order))
        mNavigationHandler.openFragment(
            OrderFragmentPepesOnStatusOff::class.java,
            data
        )
    }

    /**
     * The fragment keeps no page offset of its own; it passes the same 20 each time, so where the
     * next page starts is up to the presenter.
     */
    private fun loadOrders() {
        mHistoryPresenter.loadHistory(STEP_COUNT_LOAD_ORDERS)
    }

    override fun onScrollToEndList() {
        loadOrders()
    }

    override fun onLoadHistorySuccess(result: List<PreviousOrderDto>) {
        binding.progress.visibility = View.GONE
        binding.emptyListView.visibility = View.GONE

        // populateItems receives all orders loaded so far.
        val pageAddedOrders = result.size > (mAdapter?.itemCount ?: 0)
        mAdapter?.populateItems(result)
        // An order reloaded from its details screen (no page in flight) leaves auto-loading as it was
        if (mRecyclerAutoLoadScrollListener?.isLoading != true) return
        mRecyclerAutoLoadScrollListener?.loadCompleted()
        // A page that adds no orders disables auto-loading, so scrolling stops requesting more once
        // history is exhausted.
        mRecyclerAutoLoadScrollListener?.setEnabled(pageAddedOrders)
    }

    /**
     * Hides progress and shows the empty view even when earlier pages are already listed; only a
     * ServerError also shows its message, and other throwables show nothing more.
     */
    override fun onLoadHistoryFailed(throwable: Throwable) {
        binding.progress.visibility = View.GONE
        binding.emptyListView.visibility = View.VISIBLE

        if (throwable is ServerError) {
            showUserMessage(throwable.message, null, true)
        }
    }

    override fun onDestroy() {
        _binding = null

        super.onDestroy()
    }
}
