/*
 * Turns the saved delivery locations JSON into a SavedDeliveryLocationsDto when Gson is registered
 * to use this adapter for that type. deserialize reads the two top-level skip flags, then passes
 * the root object to buildSavedDeliveryLocations. That method walks the "DeliveryLocations" array
 * and maps each entry field by field. The flags, the array and each entry's Coordinates object
 * must be present, while most per-entry fields that are JSON null fall back to defaults. All keys
 * come from the companion constants.
 */
package ie.welvitec.welvitec_android.data.api.deserialiser

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject

import ie.welvitec.welvitec_android.data.dto.deliveryaddressform.SavedDeliveryLocationDto
import ie.welvitec.welvitec_android.data.dto.deliveryaddressform.SavedDeliveryLocationsDto
import ie.welvitec.welvitec_android.features.deliveryaddress.domain.model.CoordinatesDto

import java.lang.reflect.Type

class DeliveryLocationDeserialiser : JsonDeserializer<SavedDeliveryLocationsDto> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): SavedDeliveryLocationsDto {
        // Each argument must be non-null, or checkNotNull throws IllegalStateException; after
        // these calls Kotlin treats json as non-null.
        checkNotNull(json)
        checkNotNull(typeOfT)
        checkNotNull(context)

        val rootObject = json.asJsonObject

        // Both flags must be present as JSON booleans; a missing key or a JSON null throws instead
        // of defaulting.
        val skipToDeliveryRestaurantsScreen = rootObject[SKIP_TO_DELIVERY_RESTAURANTS_SCREEN].asBoolean
        val skipToPickupRestaurantsScreen = rootObject[SKIP_TO_PICKUP_RESTAURANTS_SCREEN].asBoolean
        val savedDeliveryLocations = buildSavedDeliveryLocations(rootObject)

        return SavedDeliveryLocationsDto(
            skipToDeliveryRestaurantsScreen = skipToDeliveryRestaurantsScreen,
            skipToPickupRestaurantsScreen = skipToPickupRestaurantsScreen,
            deliveryLocations = savedDeliveryLocations
        )
    }

    private fun buildSavedDeliveryLocations(response: JsonObject): List<SavedDeliveryLocationDto> {
        val savedDeliveryLocationsList = mutableListOf<SavedDeliveryLocationDto>()
        // The array must be present; an empty array gives an empty list.
        val savedDeliveryLocations = response.getAsJsonArray(SAVED_DELIVERY_LOCATIONS)

        savedDeliveryLocations.forEach { deliveryLocation ->
            val deliveryLocationObject = deliveryLocation.asJsonObject
            // A JSON null for AddressFields leaves the map empty; otherwise the element is read
            // again from the object and cast to JsonObject.
            val addressFields = deliveryLocationObject[ADDRESS_FIELDS]
                .takeIf { !it.isJsonNull }
                ?.let { deliveryLocationObject[ADDRESS_FIELDS] as JsonObject }

            val addressFieldsMap = mutableMapOf<String, String>()
            addressFields?.let { fieldsJson ->
                for (addressField in fieldsJson.keySet())
                    // Each address field keeps its key, and a JSON null value is stored as an
                    // empty string, so {"Town":null} becomes Town -> "".
                    addressFieldsMap[addressField] = fieldsJson[addressField].takeIf { !it.isJsonNull }?.asString ?: ""
            }

            // Coordinates must be an object, but a null latitude or longitude becomes 0.0, e.g.
            // {"Latitude":null,"Longitude":-6.26} gives (0.0, -6.26).
            val coordinates = deliveryLocationObject[COORDINATES].asJsonObject
            val coordinatesModel = CoordinatesDto(
                latitude = coordinates[LATITUDE].takeIf { !it.isJsonNull }?.asDouble ?: 0.0,
                longitude = coordinates[LONGITUDE].takeIf { !it.isJsonNull }?.asDouble ?: 0.0
            )

            // Defaults for JSON nulls: false for AutoSelectThisLocation and IsDisplayed, true for
            // IsCustomAddress, an empty string for text fields, 0 for DeliveryLocationId and an
            // empty list for TwoLinesDisplay.
            savedDeliveryLocationsList.add(
                SavedDeliveryLocationDto(
                    addressFields = addressFieldsMap,
                    autoSelectThisLocation = deliveryLocationObject[AUTO_SELECT_THIS_LOCATION]
                        .takeIf { !it.isJsonNull }?.asBoolean ?: false,
                    coordinates = coordinatesModel,
                    countryCode = deliveryLocationObject[COUNTRY_CODE]
                        .takeIf { !it.isJsonNull }?.asString ?: "",
                    deliveryInstructions = deliveryLocationObject[DELIVERY_INSTRUCTIONS]
                        .takeIf { !it.isJsonNull }?.asString ?: "",
                    deliveryLocationId = deliveryLocationObject[DELIVERY_LOCATION_ID]
                        .takeIf { !it.isJsonNull }?.asInt ?: 0,
                    isCustomAddress = deliveryLocationObject[IS_CUSTOM_ADDRESS]
                        .takeIf { !it.isJsonNull }?.asBoolean ?: true,
                    isDisplayed = deliveryLocationObject[IS_DISPLAYED]
                        .takeIf { !it.isJsonNull }?.asBoolean ?: false,
                    singleLineDisplay = deliveryLocationObject[SINGLE_LINE_DISPLAY]
                        .takeIf { !it.isJsonNull }?.asString ?: "",
                    twoLinesDisplay = deliveryLocationObject[TWO_LINES_DISPLAY]
                        .takeIf { !it.isJsonNull }?.let { deliveryLocationObject.getTwoLineDisplayList() } ?: listOf()
                ))
        }

        return savedDeliveryLocationsList
    }

    /**
     * Reads each array element as a string, so ["1 Main St", "Dublin"] gives a two-item list; it
     * is called only after TwoLinesDisplay was found non-null.
     */
    private fun JsonObject.getTwoLineDisplayList() =
        get(TWO_LINES_DISPLAY).asJsonArray.map { it.asString }

    /**
     * Keys must match the JSON exactly, case included; SAVED_DELIVERY_LOCATIONS reads the key
     * "DeliveryLocations".
     */
    private companion object {
        const val SKIP_TO_DELIVERY_RESTAURANTS_SCREEN = "SkipToDeliveryRestaurantsScreen"
        const val SKIP_TO_PICKUP_RESTAURANTS_SCREEN = "SkipToPickupRestaurantsScreen"
        const val SAVED_DELIVERY_LOCATIONS = "DeliveryLocations"
        const val ADDRESS_FIELDS = "AddressFields"
        const val COORDINATES = "Coordinates"
        const val DELIVERY_INSTRUCTIONS = "DeliveryInstructions"
        const val DELIVERY_LOCATION_ID = "DeliveryLocationId"
        const val SINGLE_LINE_DISPLAY = "SingleLineDisplay"
        const val TWO_LINES_DISPLAY = "TwoLinesDisplay"
        const val COUNTRY_CODE = "CountryCode"
        const val IS_CUSTOM_ADDRESS = "IsCustomAddress"
        const val IS_DISPLAYED = "IsDisplayed"
        const val AUTO_SELECT_THIS_LOCATION = "AutoSelectThisLocation"
        const val LATITUDE = "Latitude"
        const val LONGITUDE = "Longitude"
    }
}
