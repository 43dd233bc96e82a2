package ie.welvitec.welvitec_android.presentation.view

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

import ie.welvitec.welvitec_android.data.dto.previousorder.PreviousOrderDto

/**
 * The deprecated history screen as HistoryPresenter drives it.
 */
interface HistoryMvpView : MvpView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun onLoadHistorySuccess(result: List<PreviousOrderDto>)
    /**
     * Without its own strategy annotation this takes Moxy's default, so every failure is kept, not
     * just the last.
     */
    fun onLoadHistoryFailed(throwable: Throwable)
}
