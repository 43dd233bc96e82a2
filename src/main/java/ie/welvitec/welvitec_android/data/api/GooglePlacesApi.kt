package ie.welvitec.welvitec_android.data.api

import ie.welvitec.welvitec_android.data.api.response.PlaceDetailsResponse
import ie.welvitec.welvitec_android.model.net.place.Places

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The map service's places calls. The caller passes the full URL, so these go to the map service
 * whatever base URL the Retrofit client has.
 */
interface GooglePlacesApi {

    /**
     * Address suggestions for the typed text, biased to within radius metres of location
     * ("lat,lng").
     */
    @GET
    fun findPlace(
        @Url url: String,
        @Query("input") query: String,
        @Query("location") location: String,
        @Query("radius") radius: Int,
        @Query("language") language: String,
        @Query("key") key: String
    ): Single<Places>

    /**
     * One place as an address; fields is a comma-separated list of the parts wanted, e.g.
     * "name,address_components,geometry".
     */
    @GET
    fun getPlaceDetail(
        @Url url: String,
        @Query("place_id") placeId: String,
        @Query("fields") fields: String,
        @Query("key") key: String
    ): Single<PlaceDetailsResponse>
}
