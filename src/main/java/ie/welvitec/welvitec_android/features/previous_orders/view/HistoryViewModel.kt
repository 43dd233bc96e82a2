package ie.welvitec.welvitec_android.features.previous_orders.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import ie.welvitec.welvitec_android.common.BaseViewModel
import ie.welvitec.welvitec_android.features.previous_orders.domain.model.HistoryOrder
import ie.welvitec.welvitec_android.features.previous_orders.domain.usecase.GetPreviousOrdersUseCase
import ie.welvitec.welvitec_android.livedata.Event
import ie.welvitec.welvitec_android.livedata.toEvent
import ie.welvitec.welvitec_android.model.AppSettings
import kotlinx.coroutines.launch

class HistoryViewModel(
    private val getPreviousOrdersUseCase: GetPreviousOrdersUseCase,
    appSettings: AppSettings
) : BaseViewModel(appSettings) {

    companion object {
        const val STEP_COUNT_LOAD_ORDERS = 20
    }

    private val _previousOrderList = MutableLiveData<Event<List<HistoryOrder>>>()
    val onPreviousOrderListLoaded: LiveData<Event<List<HistoryOrder>>>
        get() = _previousOrderList

    private val _onLoadHistoryFailed = MutableLiveData<Event<Throwable>>()
    val onLoadHistoryFailed: LiveData<Event<Throwable>>
        get() = _onLoadHistoryFailed

    val loadOffSet
        get() = 4

    private var listOfOrders: MutableList<HistoryOrder> = mutableListOf()

    /** Whether the last page loaded came back empty, so that no more orders are to be loaded. */
    var isLastPageEmpty = false
        private set

    fun loadHistory(shouldResetCount: Boolean) {
        viewModelScope.launch {
            try {
                val skip = if (shouldResetCount) {
                    // A reset swaps in a new list rather than clearing, so the list already posted
                    // in an earlier event is not emptied under its observers.
                    listOfOrders = mutableListOf()
                    0
                } else listOfOrders.size
                // The list this page is for; a reset while it loads swaps in another.
                val list = listOfOrders
                // Pages of STEP_COUNT_LOAD_ORDERS, skipping what is already held: with 40 orders
                // loaded, the next call asks for 20 orders after skip 40.
                val orders = getPreviousOrdersUseCase.invoke(STEP_COUNT_LOAD_ORDERS, skip)
                // A page fetched for a list that a reset has since replaced is dropped.
                if (list !== listOfOrders) return@launch
                listOfOrders.addAll(orders)
                isLastPageEmpty = orders.isEmpty()
                // Posts the whole accumulated list, not just the new page, wrapped in an Event so
                // it is handled once.
                _previousOrderList.value = listOfOrders.toEvent()
            } catch (e: Exception) {
                // Unauthorized failures are left to the base class; no failure event is posted for
                // them.
                if (isUnauthorized(e)) return@launch
                _onLoadHistoryFailed.value = e.toEvent()
            }
        }
    }
}
