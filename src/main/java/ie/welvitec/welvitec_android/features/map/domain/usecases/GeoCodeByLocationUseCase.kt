package ie.welvitec.welvitec_android.features.map.domain.usecases

import ie.welvitec.welvitec_android.data.api.GeoCodingRestServiceRx
import ie.welvitec.welvitec_android.data.api.response.GeoResponse
import io.reactivex.Single

/**
 * The addresses at a point of the map (reverse geocoding by the map service), best first.
 */
class GeoCodeByLocationUseCase(private val geoCodingRestService: GeoCodingRestServiceRx) {
    /**
     * The template writes doubles with a dot whatever the device locale, e.g. "53.35,-6.26".
     */
    operator fun invoke(latitude: Double, longitude: Double, mapsKey: String): Single<GeoResponse> =
        geoCodingRestService.getAddressByLocation("$latitude,$longitude", mapsKey)
}
