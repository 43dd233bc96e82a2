package ie.welvitec.welvitec_android.presentation

import com.arellomobile.mvp.InjectViewState
import com.arellomobile.mvp.MvpPresenter

import ie.welvitec.welvitec_android.common.network.SchedulerProvider
import ie.welvitec.welvitec_android.data.api.OrderRestServiceRx
import ie.welvitec.welvitec_android.data.dto.previousorder.PreviousOrderDto
import ie.welvitec.welvitec_android.model.ServerError
import ie.welvitec.welvitec_android.presentation.view.HistoryMvpView

import io.reactivex.disposables.CompositeDisposable

import org.koin.java.KoinJavaComponent.inject

/**
 * Loads the deprecated history list page by page (GET /Order/Orders) and hands the orders loaded so
 * far to the view (its adapter shows the list it is given); keeps them so that an order changed on
 * its details screen can replace its row.
 */
@InjectViewState
class HistoryPresenter : MvpPresenter<HistoryMvpView>() {

    private val orderRestService: OrderRestServiceRx by inject(OrderRestServiceRx::class.java)
    private val schedulerProvider: SchedulerProvider by inject(SchedulerProvider::class.java)
    private val disposables = CompositeDisposable()

    // How many orders the pages so far held: the next page starts after them.
    private var skip = 0
    /**
     * All orders loaded so far, in page order. The view is always given this whole list, never
     * just the new page.
     */
    private var shownOrders: List<PreviousOrderDto> = emptyList()

    /**
     * count is the page size. Wait for a call's result before the next call: until then skip has
     * not moved, so a second call would ask for the same page.
     */
    fun loadHistory(count: Int) {
        disposables.add(
            orderRestService.getOrders(count, skip, null)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    if (response.isSuccess) {
                        // skip grows by what came back, not by count. A short page still leaves
                        // the next request at the right place, and an empty page changes nothing.
                        shownOrders = shownOrders + response.data
                        skip += response.data.size
                        viewState.onLoadHistorySuccess(shownOrders)
                    } else {
                        viewState.onLoadHistoryFailed(ServerError(response))
                    }
                }, { viewState.onLoadHistoryFailed(it) })
        )
    }

    /**
     * Shows the given order in place of the one with its id; null, or an order not shown (a new
     * screen's first page still loading), means nothing to show.
     */
    fun reloadOrder(order: PreviousOrderDto?) {
        if (order == null || shownOrders.none { it.orderId == order.orderId }) return
        shownOrders = shownOrders.map { if (it.orderId == order.orderId) order else it }
        viewState.onLoadHistorySuccess(shownOrders)
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }
}
