package ie.welvitec.welvitec_android.data.api

import ie.welvitec.welvitec_android.data.api.response.GeoResponse

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The map service's geocoding calls, built on the "geocoding" Retrofit client.
 */
interface GeoCodingRestServiceRx {

    /** Reverse geocoding: the addresses at latLng ("lat,lng"), best first. */
    @GET("maps/api/geocode/json")
    fun getAddressByLocation(
        @Query("latlng") latLng: String,
        @Query("key") key: String
    ): Single<GeoResponse>
}
