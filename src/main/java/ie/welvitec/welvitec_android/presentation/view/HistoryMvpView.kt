package ie.welvitec.welvitec_android.presentation.view

import com.arellomobile.mvp.MvpView

import ie.welvitec.welvitec_android.data.dto.previousorder.PreviousOrderDto

/**
 * The deprecated history screen as HistoryPresenter drives it.
 */
interface HistoryMvpView : MvpView {
    fun onLoadHistorySuccess(result: List<PreviousOrderDto>)
    fun onLoadHistoryFailed(throwable: Throwable)
}
