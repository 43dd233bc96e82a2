/*
 * Looks up delivery addresses in two steps: an autocomplete search around the user's location,
 * then a details request for the place the user picks. The details result is exposed as a
 * `GeoResponse` event that opens the address form. Both calls read the maps key from app settings
 * and send nothing when it is null. Network work subscribes on the io scheduler and results are
 * delivered on the ui scheduler. AutoDispose ties each subscription to this view model, and the
 * view model itself is passed as the error callback.
 */
package ie.welvitec.welvitec_android.features.manualaddressentry.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.maps.model.LatLng
import com.uber.autodispose.AutoDispose
import ie.welvitec.welvitec_android.BuildConfig
import ie.welvitec.welvitec_android.common.BaseViewModel
import ie.welvitec.welvitec_android.common.network.SchedulerProvider
import ie.welvitec.welvitec_android.data.api.GooglePlacesApi
import ie.welvitec.welvitec_android.data.api.response.GeoResponse
import ie.welvitec.welvitec_android.livedata.Event
import ie.welvitec.welvitec_android.livedata.toEvent
import ie.welvitec.welvitec_android.model.AppSettings
import ie.welvitec.welvitec_android.model.net.geo.GeoAddress
import ie.welvitec.welvitec_android.model.net.place.Place
import ie.welvitec.welvitec_android.model.net.place.Places

class SearchDeliveryAddressViewModel(
    private val googlePlacesApi: GooglePlacesApi,
    private val schedulerProvider: SchedulerProvider,
    appSettings: AppSettings
) : BaseViewModel(appSettings) {

    /**
     * Each emission is wrapped by `toEvent()` around the list of places from one autocomplete
     * response.
     */
    private val _onSearchAddressSuccess: MutableLiveData<Event<List<Place>>> = MutableLiveData()
    val onSearchAddressSuccess: LiveData<Event<List<Place>>>
        get() = _onSearchAddressSuccess


    private val _onOpenDeliveryAddressForm: MutableLiveData<Event<GeoResponse>> = MutableLiveData()
    val onOpenDeliveryAddressForm: LiveData<Event<GeoResponse>>
        get() = _onOpenDeliveryAddressForm

    /**
     * The location is sent as a "lat,lng" string, so LatLng(53.35, -6.26) becomes "53.35,-6.26",
     * with a fixed radius of 10000. Nothing is posted when the key is missing.
     */
    fun searchAddress(query: String, location: LatLng, language: String) {
        val mapsKey = appSettings.appConfig.googleMapsApiKeyAndroid
        if (mapsKey != null) {
            googlePlacesApi.findPlace(
                "${BuildConfig.MAPS_BASE_URL}maps/api/place/autocomplete/json",
                query = query,
                location = "${location.latitude},${location.longitude}",
                radius = 10000,
                language = language,
                key = mapsKey
            )
                .observeOn(schedulerProvider.ui())
                .subscribeOn(schedulerProvider.io())
                .`as`(AutoDispose.autoDisposable<Places>(this))
                .subscribe({ _onSearchAddressSuccess.value = it.places.toEvent() }, this)
        }
    }

    /**
     * Only the fields in `PLACE_DETAILS_FIELDS` are requested. The single result is wrapped in a
     * one-element list with status "OK`, so the form observer receives the same `GeoResponse`
     * shape.
     */
    fun getAddressDetails(place: Place) {
        val mapsKey = appSettings.appConfig.googleMapsApiKeyAndroid
        if (mapsKey != null) {
            googlePlacesApi.getPlaceDetail(
                "${BuildConfig.MAPS_BASE_URL}maps/api/place/details/json",
                placeId = place.id,
                fields = PLACE_DETAILS_FIELDS,
                key = mapsKey
            )
                .observeOn(schedulerProvider.ui())
                .subscribeOn(schedulerProvider.io())
                .map { it.result }
                .`as`(AutoDispose.autoDisposable<GeoAddress>(this))
                .subscribe({ _onOpenDeliveryAddressForm.value = GeoResponse(listOf(it), "OK").toEvent() }, this)
        }
    }

    companion object {
        /**
         * These are the comma-separated detail fields sent with every details request.
         */
        const val PLACE_DETAILS_FIELDS = "name,address_components,geometry"
    }
}
