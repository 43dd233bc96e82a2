/*
 * Checks whether the app can reach its backend and reports the outcome as one of two Unit events.
 * checkNetworkConnection first asks the network wrapper and fails at once when there is no
 * connection. Otherwise it requests the app config, of which only the isSuccess flag is read.
 * Results are observed on the ui scheduler, and the subscription is bound to this view model with
 * AutoDispose.
 */
package ie.welvitec.welvitec_android.features.main.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.uber.autodispose.AutoDispose
import ie.welvitec.welvitec_android.common.BaseViewModel
import ie.welvitec.welvitec_android.common.network.SchedulerProvider
import ie.welvitec.welvitec_android.features.main.domain.usecases.GetAppConfigUseCase
import ie.welvitec.welvitec_android.livedata.Event
import ie.welvitec.welvitec_android.livedata.toEvent
import ie.welvitec.welvitec_android.model.AppSettings
import ie.welvitec.welvitec_android.util.NetworkConnectionUtilWrapper

class ConnectionViewModel(
    private val getAppConfigUseCase: GetAppConfigUseCase,
    private val schedulerProvider: SchedulerProvider,
    private val networkConnectionUtilWrapper: NetworkConnectionUtilWrapper,
    appSettings: AppSettings
) : BaseViewModel(appSettings) {

    private val _connectedSuccess = MutableLiveData<Event<Unit>>()
    val onConnectedSuccess: LiveData<Event<Unit>> get() = _connectedSuccess

    private val _connectedFailure = MutableLiveData<Event<Unit>>()
    val onConnectedError: LiveData<Event<Unit>> get() = _connectedFailure

    fun checkNetworkConnection() {
        if (networkConnectionUtilWrapper.hasNoNetworkConnection()) {
            _connectedFailure.value = Unit.toEvent()
            return
        }

        fetchAppConfig()
    }

    private fun fetchAppConfig() {
        getAppConfigUseCase
            .invoke()
            .observeOn(schedulerProvider.ui())
            .subscribeOn(schedulerProvider.io())
            .doOnError { _connectedFailure.value = Unit.toEvent() }
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe(
                { responseServerModel ->
                    if (responseServerModel.isSuccess) {
                        _connectedSuccess.value = Unit.toEvent()
                        return@subscribe
                    }
                    _connectedFailure.value = Unit.toEvent()
                }, this
            )
    }
}
