/*
 * Shows previous orders as a paged list driven by a Koin-provided HistoryViewModel instead of a
 * presenter. Results arrive as one-shot events on two LiveData streams observed in onViewCreated.
 * Each resume reloads history with the count reset, and each scroll near the end asks for the next
 * page. Success passes the list to the adapter and keeps auto-loading enabled until the view model
 * reports an empty last page. Tapping a row opens OrderFragment with just the order id.
 */
package ie.welvitec.welvitec_android.features.previous_orders.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import ie.welvitec.welvitec_android.R
import ie.welvitec.welvitec_android.adapter.decoration.DividerItemDecoration
import ie.welvitec.welvitec_android.databinding.FragmentHistoryBinding
import ie.welvitec.welvitec_android.features.previous_orders.domain.model.HistoryOrder
import ie.welvitec.welvitec_android.features.previous_orders.view.adapter.HistoryAdapter
import ie.welvitec.welvitec_android.features.previous_orders.view.adapter.OnHistoryItemClickListener
import ie.welvitec.welvitec_android.fragment.BaseFragment
import ie.welvitec.welvitec_android.model.ServerError
import ie.welvitec.welvitec_android.util.EventTrackerUtils
import ie.welvitec.welvitec_android.util.RecyclerAutoLoadScrollListener

import org.koin.androidx.viewmodel.ext.android.viewModel

class HistoryFragment : BaseFragment(), OnHistoryItemClickListener,
    RecyclerAutoLoadScrollListener.OnEndListListener {

    private var _binding: FragmentHistoryBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!
    private var mAdapter: HistoryAdapter? = null
    private var mRecyclerAutoLoadScrollListener: RecyclerAutoLoadScrollListener? = null
    /**
     * Resolved lazily by Koin on first access and scoped to this fragment, so it outlives the view
     * that is torn down in onDestroyView.
     */
    private val historyViewModel: HistoryViewModel by viewModel()

    override fun getLayoutResourceId(): Int = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHistoryBinding.inflate(inflater, container, false)
        attachToActivity()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViewModel()
    }

    override fun initActions(savedInstanceState: Bundle?) {
        EventTrackerUtils.logOpenHistoryScreen()

        // Progress shows until the first event from bindViewModel's observers hides it.
        binding.progress.visibility = View.VISIBLE
        TintBackgroundColor(activity, binding.emptyListView.drawable, R.color.background_dark)
        binding.emptyListView.visibility = View.GONE

        val mLayoutManager = LinearLayoutManager(activity)
        // The decoration is configured but not attached to the list
        val decoration = DividerItemDecoration(activity)
        decoration.setMargins(resources.getDimensionPixelSize(R.dimen.indent_normal), 0)

        mAdapter = HistoryAdapter(this)
        binding.rvHistory.setHasFixedSize(true)
        binding.rvHistory.layoutManager = mLayoutManager
        binding.rvHistory.adapter = mAdapter

        mRecyclerAutoLoadScrollListener =
            RecyclerAutoLoadScrollListener(
                binding.rvHistory,
                mLayoutManager,
                historyViewModel.loadOffSet,
                this
            )
        // Marks the listener as loading before the first request, which comes from onResume rather
        // than from initActions.
        mRecyclerAutoLoadScrollListener?.startLoading()
    }

    fun bindViewModel() {
        // Observers use viewLifecycleOwner, so they stop with the view and are registered again on
        // each onViewCreated. The consumed flag keeps a value that LiveData redelivers to a new
        // observer from being applied twice.
        historyViewModel.onPreviousOrderListLoaded.observe(
            viewLifecycleOwner,
            Observer { event ->
                if (!event.consumed) {
                    // The event is handled before consume, so it is marked only once its handler
                    // has run.
                    onLoadHistorySuccess(event.peek())
                    event.consume()
                }
            }
        )

        historyViewModel.onLoadHistoryFailed.observe(
            viewLifecycleOwner,
            Observer { event ->
                if (!event.consumed) {
                    onLoadHistoryFailed(event.peek())
                    event.consume()
                }
            }
        )
    }

    override fun initToolbar(toolbar: Toolbar) {
        super.initToolbar(toolbar)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from an order's details, so history is fetched
        // again from a reset count; this call also serves as the first load.
        historyViewModel.loadHistory(shouldResetCount = true)
    }

    override fun onClick(orderId: Int) {
        EventTrackerUtils.logOrderSelected(orderId)

        val data = Bundle()
        // Only the id is passed, under the "previousOrderId" key, unlike the JSON order sent by
        // DeprecatedHistoryFragment.
        data.putInt("previousOrderId", orderId)

        mNavigationHandler.openFragment(
            OrderFragment::class.java,
            data
        )
    }

    override fun onScrollToEndList() {
        // Continues from the current count without resetting it.
        historyViewModel.loadHistory(shouldResetCount = false)
    }

    /**
     * Unlike the deprecated screen, every success ends the listener's loading state, including
     * reloads from onResume. Auto-loading stays on until the view model flags the last page as
     * empty.
     */
    private fun onLoadHistorySuccess(result: List<HistoryOrder>) {
        binding.progress.visibility = View.GONE
        binding.emptyListView.visibility = View.GONE

        mAdapter?.populateItems(result)
        mRecyclerAutoLoadScrollListener?.loadCompleted()
        mRecyclerAutoLoadScrollListener?.setEnabled(
            !historyViewModel.isLastPageEmpty
        )
    }

    /**
     * Hides progress and shows the empty view on any failure; only a ServerError also shows its
     * message.
     */
    private fun onLoadHistoryFailed(throwable: Throwable) {
        binding.progress.visibility = View.GONE
        binding.emptyListView.visibility = View.VISIBLE

        if (throwable is ServerError) {
            showUserMessage(throwable.message, null, true)
        }
    }

    override fun onDestroyView() {
        // Nulled before super, so the binding does not hold the destroyed view tree; any binding
        // access after this throws.
        _binding = null

        super.onDestroyView()
    }
}
