package ie.welvitec.welvitec_android.features.manualaddressentry.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.uber.autodispose.AutoDispose
import ie.welvitec.welvitec_android.common.BaseViewModel
import ie.welvitec.welvitec_android.common.network.SchedulerProvider
import ie.welvitec.welvitec_android.data.api.response.GeoResponse
import ie.welvitec.welvitec_android.features.map.domain.analytics.OrderMethodSelectedEventTrackingEvent
import ie.welvitec.welvitec_android.features.map.domain.analytics.OrderStartedTrackingEvent
import ie.welvitec.welvitec_android.features.map.domain.usecases.GeoCodeByLocationUseCase
import ie.welvitec.welvitec_android.livedata.Event
import ie.welvitec.welvitec_android.livedata.toEvent
import ie.welvitec.welvitec_android.model.AppSettings

/**
 * The map-pin step of the delivery address: Next looks up the address at the pin, which then
 * opens the address form.
 */
class DeliveryAddressManuallyViewModel(
    private val geoCodeByLocationUseCase: GeoCodeByLocationUseCase,
    private val schedulerProvider: SchedulerProvider,
    private val orderMethodSelectedEventTrackingEvent: OrderMethodSelectedEventTrackingEvent,
    private val orderStartedTrackingEvent: OrderStartedTrackingEvent,
    appSettings: AppSettings
) : BaseViewModel(appSettings) {

    /**
     * Wrapped in Event so each looked-up address opens the form once, not again when observed
     * anew.
     */
    private val _onAddressReceived: MutableLiveData<Event<GeoResponse>> = MutableLiveData()
    val onAddressReceived: LiveData<Event<GeoResponse>>
        get() = _onAddressReceived

    /**
     * The user chose delivery to the pin at latitude, longitude. Like the address search, this
     * does nothing when no Android maps key is configured.
     */
    fun onNextTapped(latitude: Double, longitude: Double) {
        val mapsKey = appSettings.appConfig.googleMapsApiKeyAndroid
        // Without a key neither the tracking events nor the lookup run, and nothing is emitted.
        if (mapsKey != null) {
            orderMethodSelectedEventTrackingEvent(ORDER_METHOD_DELIVERY)
            orderStartedTrackingEvent()
            // Lookup on the io scheduler, result on the UI one; AutoDispose ends it with the view
            // model, which also takes errors.
            geoCodeByLocationUseCase(latitude, longitude, mapsKey)
                .observeOn(schedulerProvider.ui())
                .subscribeOn(schedulerProvider.io())
                .`as`(AutoDispose.autoDisposable<GeoResponse>(this))
                .subscribe({ _onAddressReceived.value = it.toEvent() }, this)
        }
    }

    private companion object {
        /**
         * The order method name sent to tracking.
         */
        const val ORDER_METHOD_DELIVERY = "Delivery"
    }
}
