/*
 * Registers the app's view models in a Koin module, pairing each type with the code that builds
 * it. Most entries use viewModel, so each owning screen gets its own instance, and every get() is
 * resolved from the container by the constructor parameter's type. Three entries use single
 * instead and give every caller the same instance. Two constructors also need a value that the
 * caller passes at injection time.
 */
package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.features.addressinternational.view.AddressViewModel
import ie.welvitec.welvitec_android.features.basket.view.BasketViewModel
import ie.welvitec.welvitec_android.features.basket.view.pickuptype.DineInAndTakeOutViewModel
import ie.welvitec.welvitec_android.features.basket.view.pickuptype.TableServiceAndTakeOutViewModel
import ie.welvitec.welvitec_android.features.basket.view.pickuptype.TableServiceOnlyViewModel
import ie.welvitec.welvitec_android.features.concession_store.view.ConcessionStoreViewModel
import ie.welvitec.welvitec_android.features.drawermenu.view.DrawerMenuViewModel
import ie.welvitec.welvitec_android.features.gdpr.view.UserDataSettingsViewModel
import ie.welvitec.welvitec_android.features.login.view.UserPhoneNumberViewModel
import ie.welvitec.welvitec_android.features.loyalty.view.LoyaltyDetailsViewModel
import ie.welvitec.welvitec_android.features.main.model.AppConfigViewModel
import ie.welvitec.welvitec_android.features.main.model.ConnectionViewModel
import ie.welvitec.welvitec_android.features.main.model.MainActivityViewModel
import ie.welvitec.welvitec_android.features.main.model.NavigationViewModel
import ie.welvitec.welvitec_android.features.manualaddressentry.view.DeliveryAddressManuallyViewModel
import ie.welvitec.welvitec_android.features.manualaddressentry.view.PickRestaurantTypeViewModel
import ie.welvitec.welvitec_android.features.manualaddressentry.view.SearchDeliveryAddressViewModel
import ie.welvitec.welvitec_android.features.map.view.DeliveryLocationViewModel
import ie.welvitec.welvitec_android.features.map.view.MapViewModel
import ie.welvitec.welvitec_android.features.menu.view.menu.MenuViewModel
import ie.welvitec.welvitec_android.features.previous_orders.view.HistoryViewModel
import ie.welvitec.welvitec_android.features.previous_orders.view.OrderViewModel
import ie.welvitec.welvitec_android.features.previous_orders.view.OrderViewModelPepesOnStatusOff
import ie.welvitec.welvitec_android.features.profile.view.LoginViewModel
import ie.welvitec.welvitec_android.features.profile.view.ProfileViewModel
import ie.welvitec.welvitec_android.features.restaurants.view.RestaurantViewModel
import ie.welvitec.welvitec_android.features.submitorder.view.DeprecatedSubmitOrderViewModel
import ie.welvitec.welvitec_android.features.submitorder.view.SubmitOrderViewModel
import ie.welvitec.welvitec_android.features.wallet.view.NewCardViewModel
import ie.welvitec.welvitec_android.features.wallet.view.WalletViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

/**
 * Implementing Function1<Module, Unit> lets an instance be used wherever a function taking a
 * Module is expected. Calling it adds every definition below to that module.
 */
internal class DiViewModelsModule(internal val di: DI) : Function1<Module, Unit> {
   /**
    * Nothing is built here. Each definition only runs when its type is requested, so this method
    * just records how to build it.
    */
   override fun invoke(module: Module) {
      // The first argument comes from the injection parameters, so the requester must pass it (for
      // example with parametersOf), or resolution fails when the view model is built. The other
      // nine arguments are looked up by type.
      module.viewModel<BasketViewModel>(definition = { parameters -> BasketViewModel(parameters.get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) })
      // The pick-up type view models are shared singletons rather than view model factories
      module.single<TableServiceAndTakeOutViewModel>(createdAtStart = false, override = false, definition = { TableServiceAndTakeOutViewModel(get()) })
      // As with the entry above, the instance is built on first request and then shared. Because
      // override = false, a second registration of this type is rejected rather than replacing
      // this one.
      module.single<TableServiceOnlyViewModel>(createdAtStart = false, override = false, definition = { TableServiceOnlyViewModel(get()) })
      module.single<DineInAndTakeOutViewModel>(createdAtStart = false, override = false, definition = { DineInAndTakeOutViewModel(get()) })
      // Nine dependencies, each resolved by its parameter type. If any one of them has no
      // definition, creation throws when a screen asks for this view model.
      module.viewModel<AddressViewModel>(definition = { AddressViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get()) })
      module.viewModel<NewCardViewModel>(definition = { NewCardViewModel(get()) })
      module.viewModel<DeliveryLocationViewModel>(definition = { DeliveryLocationViewModel(get()) })
      module.viewModel<WalletViewModel>(definition = { WalletViewModel(get()) })
      // A named value serves as the definition here. Koin calls it with the requesting scope and
      // the injection parameters each time it needs a new instance.
      module.viewModel<SubmitOrderViewModel>(definition = SubmitOrderViewModelFactory)
      // This follows the same shape as BasketViewModel: the first argument comes from the caller's
      // parameters and the other eight come from the container.
      module.viewModel<DeprecatedSubmitOrderViewModel>(definition = { parameters -> DeprecatedSubmitOrderViewModel(parameters.get(), get(), get(), get(), get(), get(), get(), get(), get()) })
      module.viewModel<ConnectionViewModel>(definition = { ConnectionViewModel(get(), get(), get(), get()) })
      module.viewModel<DrawerMenuViewModel>(definition = { DrawerMenuViewModel(get()) })
      module.viewModel<MapViewModel>(definition = { MapViewModel(get()) })
      // override = true lets this entry replace an AppConfigViewModel definition that is already
      // registered instead of failing on the duplicate.
      module.viewModel<AppConfigViewModel>(override = true, definition = { AppConfigViewModel(get(), get(), get(), get(), get()) })
      // Twelve dependencies, all resolved by type, so every one of them needs a definition in some
      // loaded module.
      module.viewModel<RestaurantViewModel>(definition = { RestaurantViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) })
      module.viewModel<MenuViewModel>(definition = { MenuViewModel(get(), get(), get(), get(), get()) })
      module.viewModel<LoginViewModel>(definition = { LoginViewModel(get()) })
      // From here to the end, each entry passes a named definition value. Those values decide
      // which arguments these view models receive, not this method.
      module.viewModel<ProfileViewModel>(definition = ProfileViewModelDefinition)
      module.viewModel<PickRestaurantTypeViewModel>(definition = PickRestaurantTypeViewModelDefinition)
      module.viewModel<DeliveryAddressManuallyViewModel>(definition = DeliveryAddressManuallyViewModelDefinition)
      module.viewModel<SearchDeliveryAddressViewModel>(definition = SearchDeliveryAddressViewModelDefinition)
      module.viewModel<ConcessionStoreViewModel>(definition = ConcessionStoreViewModelDefinition)
      module.viewModel<OrderViewModel>(definition = OrderViewModelDefinition)
      module.viewModel<OrderViewModelPepesOnStatusOff>(definition = OrderViewModelPepesOnStatusOffDefinition)
      module.viewModel<UserPhoneNumberViewModel>(definition = UserPhoneNumberViewModelFactory)
      module.viewModel<NavigationViewModel>(definition = NavigationViewModelFactory)
      module.viewModel<MainActivityViewModel>(definition = MainActivityViewModelFactory)
      module.viewModel<HistoryViewModel>(definition = HistoryViewModelFactory)
      module.viewModel<LoyaltyDetailsViewModel>(definition = LoyaltyDetailsViewModelFactory)
      // Like the other viewModel entries, this one is tied to its owner, so each requesting screen
      // gets its own instance.
      module.viewModel<UserDataSettingsViewModel>(definition = UserDataSettingsViewModelFactory)
   }
}
