/*
 * Retrofit declarations for the restaurant endpoints: cuisine types, delivery and pickup
 * restaurant summaries and details, menus and pre-order delivery slots. Calls come in three
 * styles, RxJava Observable, RxJava Single and Kotlin suspend functions, so each caller must
 * consume a call with the matching mechanism. Most responses arrive wrapped in
 * ResponseServerModel; the menu fetched by URL is decoded straight into MenuDTO. Paths that start
 * with a slash resolve from the host root, not from any path inside the base URL.
 */
package ie.welvitec.welvitec_android.data.api

import ie.welvitec.welvitec_android.data.dto.menu.MenuDTO
import ie.welvitec.welvitec_android.data.dto.restaurant.CuisineTypeDTO
import ie.welvitec.welvitec_android.data.dto.restaurant.DeliveryRestaurantDetailsDTO
import ie.welvitec.welvitec_android.data.dto.restaurant.DeliveryRestaurantSummaryDTO
import ie.welvitec.welvitec_android.data.dto.restaurant.PickupRestaurantDetailsResponseDTO
import ie.welvitec.welvitec_android.data.dto.restaurant.PickupRestaurantSummaryDTO
import ie.welvitec.welvitec_android.model.net.ResponseServerModel
import ie.welvitec.welvitec_android.view.pre_order_view_slots.DeliverySlot

import io.reactivex.Observable
import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface RestaurantRestServiceRx {

    /**
     * Observable form; a Retrofit call like this emits a single response and then completes.
     */
    @GET("/Restaurant/CuisineTypes")
    fun getCuisineTypes(): Observable<ResponseServerModel<List<CuisineTypeDTO>>>

    /**
     * Query names with dots, such as Coordinates.Latitude, are sent literally as the parameter
     * names.
     */
    @GET("/Restaurant/DeliveryRestaurantSummaries")
    suspend fun getDeliveryRestaurantSummaries(
        @Query("DeliveryLocationId") deliveryLocationId: Int,
        @Query("Coordinates.Latitude") latitude: Double,
        @Query("Coordinates.Longitude") longitude: Double
    ): ResponseServerModel<List<DeliveryRestaurantSummaryDTO>>


    @GET("/Restaurant/PickupPhysicalRestaurantSummariesFromCoordinates")
    suspend fun getCollectionRestaurantSummaries(
        @Query("Coordinates.Latitude") latitude: Double,
        @Query("Coordinates.Longitude") longitude: Double,
        @Query("skip") skip: Int,
        @Query("count") count: Int
    ): ResponseServerModel<List<PickupRestaurantSummaryDTO>>


    @GET("/Restaurant/DeliveryRestaurantDetails/{VirtualRestaurantId}")
    suspend fun getDeliveryRestaurantDetail(
        @Path("VirtualRestaurantId") virtualRestaurantId: Int,
        @Query("DeliveryLocationId") deliveryLocationId: Int
    ): ResponseServerModel<DeliveryRestaurantDetailsDTO>

    @GET("/Restaurant/PickupRestaurantDetails/{PhysicalRestaurantId}")
    suspend fun getCollectionRestaurantDetail(
        @Path("PhysicalRestaurantId") physicalRestaurantId: Int
    ): ResponseServerModel<PickupRestaurantDetailsResponseDTO>


    @GET("/Restaurant/MenuFromMenuId/{menuId}")
    fun getMenuSingle(
        @Path("menuId") menuId: String,
        @Query("versionguid") versionGuid: String
    ): Single<ResponseServerModel<MenuDTO>>


    /**
     * The whole request address comes from menuUrl, which overrides the base URL when it is
     * absolute, and the body is parsed directly as MenuDTO without the ResponseServerModel
     * wrapper.
     */
    @GET
    suspend fun getMenuCoroutines(
        @Url menuUrl: String
    ) : MenuDTO



    ////////////pre-order
    @GET("/restaurant/DeliverySlots/{PhysicalRestaurantId}")
    fun requestPreOrderSlots(
        @Path("PhysicalRestaurantId") physicalRestaurantId: Long,
        @Query("deliveryType") deliveryType: Int
    ): Single<ResponseServerModel<List<DeliverySlot>>>
}
