package ie.welvitec.welvitec_android.util

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Asks for the next page of a list when the user scrolls within offset rows of its end. One
 * request at a time: after onScrollToEndList it waits for loadCompleted; setEnabled(false) stops
 * it (e.g. after an empty page).
 */
class RecyclerAutoLoadScrollListener(
    recyclerView: RecyclerView,
    private val layoutManager: LinearLayoutManager,
    private val offset: Int,
    private val listener: OnEndListListener
) : RecyclerView.OnScrollListener() {

    interface OnEndListListener {
        fun onScrollToEndList()
    }

    var isLoading = false
        private set
    private var isEnabled = true

    init {
        recyclerView.addOnScrollListener(this)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Scrolling up never asks for a page. Neither does a scroll while disabled or while a
        // request is out.
        if (!isEnabled || isLoading || dy < 0) return
        val lastVisible = layoutManager.findLastVisibleItemPosition()
        // E.g. with 20 rows and offset 3, the request fires once row 16 or a later row is visible.
        if (lastVisible >= layoutManager.itemCount - 1 - offset) {
            isLoading = true
            listener.onScrollToEndList()
        }
    }

    /**
     * Marks a request the caller started itself, e.g. the first page, so scrolling does not ask
     * again.
     */
    fun startLoading() {
        isLoading = true
    }

    fun loadCompleted() {
        isLoading = false
    }

    fun setEnabled(enabled: Boolean) {
        isEnabled = enabled
    }
}
