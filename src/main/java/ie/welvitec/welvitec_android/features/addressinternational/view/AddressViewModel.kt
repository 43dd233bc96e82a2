package ie.welvitec.welvitec_android.features.addressinternational.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import ie.welvitec.welvitec_android.R
import ie.welvitec.welvitec_android.common.BaseViewModel
import ie.welvitec.welvitec_android.data.api.response.GeoResponse
import ie.welvitec.welvitec_android.features.addressinternational.domain.mappers.CoordinatesDtoMapper
import ie.welvitec.welvitec_android.features.addressinternational.domain.model.AddressFieldName
import ie.welvitec.welvitec_android.features.addressinternational.domain.model.AddressFormRule
import ie.welvitec.welvitec_android.features.addressinternational.domain.model.Coordinates
import ie.welvitec.welvitec_android.features.addressinternational.domain.model.DeliveryAddressForm
import ie.welvitec.welvitec_android.features.addressinternational.domain.model.DeliveryLocationForm
import ie.welvitec.welvitec_android.features.addressinternational.domain.usecases.GetCountryCodeUseCase
import ie.welvitec.welvitec_android.features.addressinternational.domain.usecases.GetDeliveryAddressFormUseCase
import ie.welvitec.welvitec_android.features.addressinternational.domain.usecases.GetIsFormValidUseCase
import ie.welvitec.welvitec_android.features.addressinternational.domain.usecases.GetSavedFormUseCase
import ie.welvitec.welvitec_android.features.addressinternational.domain.usecases.SetAddressConfirmedAnalyticsUseCase
import ie.welvitec.welvitec_android.features.addressinternational.domain.usecases.SubmitDeliveryAddressFormUseCase
import ie.welvitec.welvitec_android.features.addressinternational.domain.usecases.UpdateDeliveryAddressFormUseCase
import ie.welvitec.welvitec_android.features.deliveryaddress.domain.model.DeliveryAddressDto
import ie.welvitec.welvitec_android.livedata.Event
import ie.welvitec.welvitec_android.livedata.toEvent
import ie.welvitec.welvitec_android.model.AppSettings
import ie.welvitec.welvitec_android.model.net.geo.GeoAddress
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The address form: loads the form of the address's country, fills it with the address found at
 * the pin or by the search (or with a saved location being edited), checks it against the form's
 * rules and saves it. The saved location becomes the current address.
 */
class AddressViewModel(
    private val getDeliveryAddressFormUseCase: GetDeliveryAddressFormUseCase,
    private val getIsFormValidUseCase: GetIsFormValidUseCase,
    private val submitDeliveryAddressFormUseCase: SubmitDeliveryAddressFormUseCase,
    private val updateDeliveryAddressFormUseCase: UpdateDeliveryAddressFormUseCase,
    private val getSavedFormUseCase: GetSavedFormUseCase,
    private val getCountryCodeUseCase: GetCountryCodeUseCase,
    private val setAddressConfirmedAnalyticsUseCase: SetAddressConfirmedAnalyticsUseCase,
    private val coordinatesDtoMapper: CoordinatesDtoMapper,
    appSettings: AppSettings
) : BaseViewModel(appSettings) {

    /** The form and the values to show in it. */
    data class LoadedForm(
        val form: DeliveryAddressForm,
        val addressFields: Map<String, String>
    )

    /**
     * Set only by a successful load. Once set, loadForm does nothing, so a second call keeps the
     * form and the values typed into it.
     */
    private val _onFormLoaded = MutableLiveData<LoadedForm>()
    val onFormLoaded: LiveData<LoadedForm> get() = _onFormLoaded

    /**
     * True while a load or a save runs. loadForm and saveAddress return at once then, so a double
     * tap sends one request.
     */
    private val _showProgress = MutableLiveData(false)
    val showProgress: LiveData<Boolean> get() = _showProgress

    /** For each field whose value breaks a rule, the rule broken; empty when none does. */
    private val _fieldErrors = MutableLiveData<Map<String, AddressFormRule>>(emptyMap())
    val fieldErrors: LiveData<Map<String, AddressFormRule>> get() = _fieldErrors

    /** A string resource to show when the form cannot be loaded or saved. */
    private val _errorMessage = MutableLiveData<Event<Int>>()
    val errorMessage: LiveData<Event<Int>> get() = _errorMessage

    /** The DeliveryLocationId of the saved location. */
    private val _onAddressSaved = MutableLiveData<Event<Int>>()
    val onAddressSaved: LiveData<Event<Int>> get() = _onAddressSaved

    /**
     * The saved location's own coordinates, else the pin's. Null until a form has loaded.
     */
    private var coordinates: Coordinates? = null
    /**
     * Non-null only when editing a saved location. It decides whether saveAddress submits a new
     * location or updates this one.
     */
    private var deliveryLocationId: Int? = null

    /**
     * Loads the form once: for the saved location deliveryLocationId when given, else for the
     * first address of geoResponse at latitude, longitude.
     */
    fun loadForm(geoResponse: GeoResponse?, latitude: Double, longitude: Double, deliveryLocationId: Int?) {
        // Loads once per view model. A failed load leaves _onFormLoaded null, so a later call
        // tries again.
        if (_onFormLoaded.value != null || _showProgress.value == true) {
            return
        }
        _showProgress.value = true
        viewModelScope.launch {
            try {
                val savedForm = deliveryLocationId?.let { getSavedFormUseCase(it) }
                val geoAddress = geoResponse?.results?.firstOrNull()
                // Country order: the saved location's, then the country component of the found
                // address, then getCountryCodeUseCase.
                val countryCode = savedForm?.countryCode
                    ?: geoAddress?.component(TYPE_COUNTRY)?.shortName
                    ?: getCountryCodeUseCase()
                val form = getDeliveryAddressFormUseCase(countryCode)
                // Assigned only after the form loads, so a failed load changes neither field.
                this@AddressViewModel.deliveryLocationId = savedForm?.deliveryLocationId
                coordinates = savedForm?.coordinates ?: Coordinates(latitude, longitude)
                // Values come from the saved location, else from the found address, else the
                // fields start empty.
                _onFormLoaded.value = LoadedForm(
                    form,
                    savedForm?.addressFields ?: geoAddress?.toAddressFields() ?: emptyMap()
                )
            } catch (e: Exception) {
                Timber.e(e)
                // Any failure, including from a use case, shows one message; the progress flag is
                // still cleared below.
                _errorMessage.value = R.string.address_form_not_loaded.toEvent()
            }
            // Cleared after success and failure alike, so the save button is enabled again.
            _showProgress.value = false
        }
    }

    /**
     * Checks the typed values against the form's rules; valid ones are saved as a new delivery
     * location, or over the location being edited.
     */
    fun saveAddress(addressFields: Map<String, String>, typeOfSearch: String?) {
        // Nothing to save before a form has loaded.
        val loadedForm = _onFormLoaded.value ?: return
        if (_showProgress.value == true) {
            return
        }
        // Only the form's own fields are checked and sent; other keys in addressFields are
        // dropped, and a missing field counts as "".
        val elements = loadedForm.form.elements
        // The values in the form's order, each trimmed.
        val values = elements.associate { it.name to (addressFields[it.name] ?: "").trim() }
        val errors = getIsFormValidUseCase.getErrors(elements, values)
        // Set even when empty, so errors from an earlier try are cleared.
        _fieldErrors.value = errors
        if (errors.isNotEmpty()) {
            return
        }

        // Built before the launch, so the save sends exactly the values checked above.
        val deliveryLocationForm = DeliveryLocationForm(
            addressFields = values,
            coordinates = coordinates,
            countryCode = loadedForm.form.countryCode,
            deliveryLocationId = deliveryLocationId
        )
        _showProgress.value = true
        viewModelScope.launch {
            try {
                // Either way the answer is the id of the saved location.
                val savedId = if (deliveryLocationForm.deliveryLocationId == null) {
                    submitDeliveryAddressFormUseCase(deliveryLocationForm)
                } else {
                    updateDeliveryAddressFormUseCase(deliveryLocationForm)
                }
                // Only the id and coordinates are set on the new current address.
                appSettings.deprecatedCurrentAddress = DeliveryAddressDto().apply {
                    this.deliveryLocationId = savedId
                    this.coordinates = deliveryLocationForm.coordinates?.let { coordinatesDtoMapper.map(it) }
                }
                // Saved before the analytics call and the event, so the next screen reads the new
                // address.
                appSettings.save()
                // Reached only after a successful save.
                setAddressConfirmedAnalyticsUseCase(typeOfSearch)
                _onAddressSaved.value = savedId.toEvent()
            } catch (e: Exception) {
                Timber.e(e)
                _errorMessage.value = R.string.address_not_saved.toEvent()
            }
            _showProgress.value = false
        }
    }

    /**
     * The first component whose types contain type; null when there is none.
     */
    private fun GeoAddress.component(type: String) = addressComponents.firstOrNull { type in it.types }

    /** The parts of a found address as the form's fields. */
    private fun GeoAddress.toAddressFields(): Map<String, String> {
        val fields = mutableMapOf<String, String>()
        // Missing components leave their fields out, so those fields start empty.
        component(TYPE_ROUTE)?.let { fields[AddressFieldName.STREET] = it.longName }
        component(TYPE_STREET_NUMBER)?.let { fields[AddressFieldName.BUILDING] = it.longName }
        (component(TYPE_LOCALITY) ?: component(TYPE_POSTAL_TOWN))?.let { fields[AddressFieldName.TOWN] = it.longName }
        // The state takes shortName; all other fields take longName.
        component(TYPE_STATE)?.let { fields[AddressFieldName.STATE] = it.shortName }
        component(TYPE_POSTAL_CODE)?.let { fields[AddressFieldName.ZIP_CODE] = it.longName }
        return fields
    }

    /**
     * Values matched against each address component's types list.
     */
    private companion object {
        const val TYPE_ROUTE = "route"
        const val TYPE_STREET_NUMBER = "street_number"
        const val TYPE_LOCALITY = "locality"
        const val TYPE_POSTAL_TOWN = "postal_town"
        const val TYPE_STATE = "administrative_area_level_1"
        const val TYPE_POSTAL_CODE = "postal_code"
        const val TYPE_COUNTRY = "country"
    }
}
