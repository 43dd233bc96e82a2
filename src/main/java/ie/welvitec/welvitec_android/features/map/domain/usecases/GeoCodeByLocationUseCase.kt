package ie.welvitec.welvitec_android.features.map.domain.usecases

import ie.welvitec.welvitec_android.data.api.GeoCodingRestServiceRx
import ie.welvitec.welvitec_android.data.api.response.GeoResponse

import io.reactivex.Single

/** Reverse geocoding: the addresses the map service finds at a point, best first. */
class GeoCodeByLocationUseCase(private val geoCodingRestServiceRx: GeoCodingRestServiceRx) {
    operator fun invoke(latitude: Double, longitude: Double, key: String): Single<GeoResponse> =
        geoCodingRestServiceRx.getAddressByLocation("$latitude,$longitude", key)
}
