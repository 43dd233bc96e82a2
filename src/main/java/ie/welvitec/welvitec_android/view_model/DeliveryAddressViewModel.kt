package ie.welvitec.welvitec_android.view_model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ie.welvitec.welvitec_android.features.addressinternational.domain.mappers.DeliveryAddressDTOMapper
import ie.welvitec.welvitec_android.features.addressinternational.domain.model.SavedDeliveryLocation
import ie.welvitec.welvitec_android.features.addressinternational.domain.usecases.GetSavedDeliveryLocationsUseCase
import ie.welvitec.welvitec_android.livedata.Event
import ie.welvitec.welvitec_android.livedata.toEvent
import ie.welvitec.welvitec_android.model.AppSettings
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The activity's delivery addresses: the user's saved locations as last loaded (the restaurant
 * list loads them for its title), and the target one, which is the current address in AppSettings
 * that the restaurant list is opened for. Built by the activity's default factory, so it takes its
 * dependencies from Koin.
 */
class DeliveryAddressViewModel : ViewModel(), KoinComponent {

    /**
     * Resolved on first use, so Koin must be started before any method runs.
     */
    private val appSettings: AppSettings by inject()
    private val getSavedDeliveryLocationsUseCase: GetSavedDeliveryLocationsUseCase by inject()
    private val deliveryAddressDTOMapper: DeliveryAddressDTOMapper by inject()

    private val _onTargetDeliveryAddressChanged = MutableLiveData<Event<Int>>()

    /** The id of the new target address, once the user picks one. */
    val onTargetDeliveryAddressChanged: LiveData<Event<Int>>
        get() = _onTargetDeliveryAddressChanged

    /** The saved delivery locations, in the server's order. */
    fun getAddressList(): List<SavedDeliveryLocation> =
        getSavedDeliveryLocationsUseCase.lastSavedDeliveryLocations?.deliveryLocations ?: emptyList()

    fun getTargetDeliveryAddress(): SavedDeliveryLocation? {
        // Null when there is no current address or no loaded saved location with its id, e.g.
        // before the list is loaded.
        val targetId = appSettings.deprecatedCurrentAddress?.deliveryLocationId ?: return null
        return getAddressList().firstOrNull { it.deliveryLocationId == targetId }
    }

    /** Makes the saved location with this id the current address and saves the settings. */
    fun setTargetDeliveryAddressId(deliveryLocationId: Int) {
        // An unknown id changes nothing: no settings write, no save, no event.
        val location = getAddressList().firstOrNull { it.deliveryLocationId == deliveryLocationId } ?: return
        appSettings.deprecatedCurrentAddress = deliveryAddressDTOMapper.map(location)
        // Saved before the event is posted, so the settings already hold the new address when
        // observers run.
        appSettings.save()
        // setValue delivers synchronously, so this method must run on the main thread.
        _onTargetDeliveryAddressChanged.value = deliveryLocationId.toEvent()
    }
}
