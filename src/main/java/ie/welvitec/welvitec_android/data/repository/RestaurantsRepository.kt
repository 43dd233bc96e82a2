/*
 * Gathers restaurant and menu access behind one class: pass-through calls to the two REST
 * services, plus a menu download that is persisted locally. The RxJava methods return Single
 * streams, while the coroutine methods forward to suspend Retrofit calls. Saving a menu first
 * removes any stored menu with the same id through MenuDBService and then hands the new one to
 * MenuHelperStaticWrapper, so the old copy is gone before the new one is written.
 */
package ie.welvitec.welvitec_android.data.repository

import ie.welvitec.welvitec_android.dao.model.Menu
import ie.welvitec.welvitec_android.data.api.OrderRestServiceRx
import ie.welvitec.welvitec_android.data.api.RestaurantRestServiceRx
import ie.welvitec.welvitec_android.data.db.greendao.MenuDBService
import ie.welvitec.welvitec_android.data.dto.menu.MenuDTO
import ie.welvitec.welvitec_android.data.dto.restaurant.DeliveryRestaurantDetailsDTO
import ie.welvitec.welvitec_android.data.dto.restaurant.DeliveryRestaurantSummaryDTO
import ie.welvitec.welvitec_android.data.dto.restaurant.PickupRestaurantDetailsResponseDTO
import ie.welvitec.welvitec_android.data.dto.restaurant.PickupRestaurantSummaryDTO
import ie.welvitec.welvitec_android.fragment.menu.CurrentMenuVersion
import ie.welvitec.welvitec_android.model.net.ResponseServerModel
import ie.welvitec.welvitec_android.util.MenuHelperStaticWrapper
import ie.welvitec.welvitec_android.util.extensions.isSuccessfulResponse
import ie.welvitec.welvitec_android.view.pre_order_view_slots.DeliverySlot

import io.reactivex.Single

class RestaurantsRepository(
    private val orderRestServiceRx: OrderRestServiceRx,
    private val restaurantRestService: RestaurantRestServiceRx,
    private val menuDbService: MenuDBService,
    private val menuHelperStaticWrapper: MenuHelperStaticWrapper
) {

    /**
     * Asks the order service, not the restaurant service, for the current menu version of a
     * physical restaurant.
     */
    fun getCurrentMenuVersionGuid(physicalRestaurantId: Long): Single<ResponseServerModel<CurrentMenuVersion>> {
        return orderRestServiceRx.getCurrentMenuVersionGuid(physicalRestaurantId)
    }

    /**
     * Returns the version of the given [menuId]
     */
    fun getMenuVersion(menuId: String?): String {
        // menuId may be null and is passed to the database service unchanged.
        return menuDbService.getMenuVersion(menuId)
    }

    /**
     * Get Menu from Welvitec Server
     * The menu will be stored in DB
     * @return true if menu get successfully
     */
    fun getRestaurantMenuFromServer(menuId: String, versionGuid: String): Single<Boolean> {

        // The save runs inside map, on whichever thread emits the response. A reply that fails
        // isSuccessfulResponse yields false, while network or save exceptions arrive as a stream
        // error instead of false.
        return restaurantRestService.getMenuSingle(menuId, versionGuid).map {
            if (it.isSuccessfulResponse()) {
                saveMenu(it.data)
                true
            } else {
                false
            }
        }

    }

    /**
     * Store given menu in database
     * Removes previous menu
     */
    fun saveMenu(menu: MenuDTO) {

        // try to get the menu from db
        val existingMenu = menuDbService.readWithRelationsByMenuId(menu.id)

        // if the menu already exists => delete it
        if (existingMenu != null) {
            // Deletion happens before the save, so if saveServerMenu then throws, the previous
            // menu has already been removed.
            menuDbService.delete(existingMenu)
        }

        // send to update the restaurant
        menuHelperStaticWrapper.saveServerMenu(menu)

    }

    fun getPreOrderTimeSlots(physicalRestaurantId: Long, deliveryType: Int): Single<ResponseServerModel<List<DeliverySlot>>> {
        return restaurantRestService.requestPreOrderSlots(physicalRestaurantId, deliveryType)
    }



    //coroutine calls

    suspend fun getCollectionRestaurantsSummaries(
        lat: Double,
        lng: Double
    ): ResponseServerModel<List<PickupRestaurantSummaryDTO>> {
        // This call always requests skip 0 and count 200, so only that first window of pickup
        // restaurants is asked for.
        return restaurantRestService.getCollectionRestaurantSummaries(lat, lng, 0, 200)
    }

    suspend fun getDeliveryRestaurantDetails(
        virtualRestaurantId: Int,
        deliveryLocationId: Int
    ): ResponseServerModel<DeliveryRestaurantDetailsDTO> {
        return restaurantRestService.getDeliveryRestaurantDetail(
            virtualRestaurantId,
            deliveryLocationId
        )
    }

    suspend fun getCollectionRestaurantDetails(physicalRestaurantId: Int): ResponseServerModel<PickupRestaurantDetailsResponseDTO> {
        return restaurantRestService.getCollectionRestaurantDetail(physicalRestaurantId)
    }

    suspend fun getDeliveryRestaurantsSummaries(
        deliveryLocationId: Int,
        lat: Double,
        lng: Double
    ): ResponseServerModel<List<DeliveryRestaurantSummaryDTO>> {
        // Named arguments keep latitude and longitude in their correct query slots, even though
        // both are Double.
        return restaurantRestService.getDeliveryRestaurantSummaries(
            deliveryLocationId = deliveryLocationId,
            latitude = lat,
            longitude = lng
        )
    }

}
