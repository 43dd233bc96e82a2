/*
 * Koin module that registers each data repository as a single, binding its declared type to a
 * Definition object. Koin creates each instance on its first request and shares that same instance
 * afterwards.
 */
package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.data.repository.AccountsRepository
import ie.welvitec.welvitec_android.data.repository.AddressRepository
import ie.welvitec.welvitec_android.data.repository.AppRepository
import ie.welvitec.welvitec_android.data.repository.CaptchaRepository
import ie.welvitec.welvitec_android.data.repository.LocationRepository
import ie.welvitec.welvitec_android.data.repository.MapRepository
import ie.welvitec.welvitec_android.data.repository.MenuRepository
import ie.welvitec.welvitec_android.data.repository.OrderRepository
import ie.welvitec.welvitec_android.data.repository.PaymentAccountsRepository
import ie.welvitec.welvitec_android.data.repository.RestaurantsRepository
import ie.welvitec.welvitec_android.data.repository.SharedPreferenceRepository
import ie.welvitec.welvitec_android.data.repository.SystemAccountsRepository
import org.koin.dsl.module

internal val RepositoriesModule = module {
    // The type argument is the binding key, so callers must request the declared repository type
    // to receive this instance.
    single<AccountsRepository>(definition = AccountsRepositoryDefinition)
    single<AddressRepository>(definition = AddressRepositoryDefinition)
    single<AppRepository>(definition = AppRepositoryDefinition)
    single<LocationRepository>(definition = LocationRepositoryDefinition)
    single<MapRepository>(definition = MapRepositoryDefinition)
    single<MenuRepository>(definition = MenuRepositoryDefinition)
    single<OrderRepository>(definition = OrderRepositoryDefinition)
    single<PaymentAccountsRepository>(definition = PaymentAccountsRepositoryDefinition)
    // RestaurantsRepositoryDefinition resolves OrderRestServiceRx, RestaurantRestServiceRx,
    // MenuDBService and MenuHelperStaticWrapper, so modules providing them must also be loaded.
    single<RestaurantsRepository>(definition = RestaurantsRepositoryDefinition)
    single<SharedPreferenceRepository>(definition = SharedPreferenceRepositoryDefinition)
    single<SystemAccountsRepository>(definition = SystemAccountsRepositoryDefinition)
    // CaptchaRepositoryDefinition pulls AccountRestServiceRx and SharedPreferenceManager from the
    // scope, so modules registering those must be loaded alongside this one.
    single<CaptchaRepository>(definition = CaptchaRepositoryDefinition)
}
