/*
 * Checks whether the basket's restaurant menu still matches the server by fetching the current
 * version for the physical restaurant. It then reports a new brand menu or an up-to-date menu, or
 * downloads the menu again and reports it updated. A failed response counts as up to date, so only
 * a successful response can trigger a download.
 */
package ie.welvitec.welvitec_android.features.basket.domain.usecases

import ie.welvitec.welvitec_android.data.repository.RestaurantsRepository
import ie.welvitec.welvitec_android.model.Basket
import ie.welvitec.welvitec_android.util.extensions.isSuccessfulResponse
import io.reactivex.Single

class CheckCurrentMenuVersionUseCase(
    private val restaurantsRepository: RestaurantsRepository,
    private val basket: Basket
) {

    sealed class MenuStatus {
        object NewBrandMenu : MenuStatus()
        object MenuUpToDate : MenuStatus()
        object MenuUpdated: MenuStatus()
    }

    operator fun invoke(): Single<out MenuStatus> = with(basket) {
        // Restaurant is read once, when the use case is invoked; an empty basket has none to check
        val restaurant = restaurantKt ?: return@with Single.just(MenuStatus.MenuUpToDate)
        restaurantsRepository.getCurrentMenuVersionGuid(restaurant.physicalRestaurantId)
            .flatMap {
                if (it.isSuccessfulResponse()) {
                    if (isTheSameMenu(it.data.menuId)) {
                        // Compares the version stored for this menu id with the server's GUID; any
                        // difference triggers a download.
                        if (restaurantsRepository.getMenuVersion(restaurant.menuId) != it.data.versionGuid) {
                            restaurantsRepository
                                .getRestaurantMenuFromServer(restaurant.menuId, it.data.versionGuid ?: restaurant.versionGuid)
                                .flatMap {
                                    // The downloaded menu is discarded here, and a failed download
                                    // ends in an error rather than a status.
                                    Single.just(MenuStatus.MenuUpdated)
                                }
                        } else Single.just(MenuStatus.MenuUpToDate)
                    }
                    else {
                        Single.just(MenuStatus.NewBrandMenu)
                    }
                } else Single.just(MenuStatus.MenuUpToDate)
            }
    }

}
