/*
 * Turns the address typed into a delivery form into latitude and longitude through the platform
 * Geocoder, asking for at most one match. On API 33 and above the listener-based lookup is wrapped
 * in a suspending call; below that the blocking lookup is used. Both paths give null when nothing
 * matches or the lookup fails, so callers must handle a missing result.
 */
package ie.welvitec.welvitec_android.features.addressinternational.domain.usecases

import android.location.Address
import android.location.Geocoder
import android.os.Build
import android.util.Log
import androidx.annotation.RequiresApi
import ie.welvitec.welvitec_android.features.addressinternational.domain.model.Coordinates
import ie.welvitec.welvitec_android.features.addressinternational.domain.model.DeliveryLocationForm
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class UpdateDeliveryAddressCoordinateUseCase(private val geocoder: Geocoder) {

    suspend operator fun invoke(deliveryLocationForm: DeliveryLocationForm): Coordinates? {
        // Joins the field values with the default ", " separator in the map's iteration order. For
        // example, "1 Main St" and "Dublin" become "1 Main St, Dublin".
        val address = deliveryLocationForm.addressFields.values.joinToString()

        return if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            invokeWithCallback(address)
        } else invokeWithDeprecatedMethod(address)
    }

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    suspend fun invokeWithCallback(address: String) = suspendCoroutine<Coordinates?> { cont ->
        geocoder.getFromLocationName(address, 1, object : Geocoder.GeocodeListener {
            override fun onGeocode(addresses: MutableList<Address>) {
                if (addresses.size > 0) {
                    cont.resume(Coordinates(addresses[0].latitude, addresses[0].longitude))
                } else
                cont.resume(null)
            }

            override fun onError(errorMessage: String?) {
                cont.resume(null)
            }
        })
    }

    @Suppress("DEPRECATION")
    private fun invokeWithDeprecatedMethod(address: String): Coordinates? {
        var coordinates: Coordinates? = null
        return try {
            // Blocks the calling thread, and any exception thrown here is logged and turned into
            // null.
            val addressLocations: List<Address>? = geocoder.getFromLocationName(address, 1)
            if (!addressLocations.isNullOrEmpty()) {
                coordinates = Coordinates(addressLocations[0].latitude, addressLocations[0].longitude)
            }
            coordinates
        } catch (exception: Exception) {
            Log.e("UpdateDeliveryAddressCoordinateUseCase", exception.toString())
            coordinates
        }
    }

}
