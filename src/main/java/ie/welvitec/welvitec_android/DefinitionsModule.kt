package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.common.network.SchedulerProvider
import ie.welvitec.welvitec_android.data.analytics.WelvitecAmplitude
import ie.welvitec.welvitec_android.data.db.DaoServiceFactory
import ie.welvitec.welvitec_android.data.db.greendao.MenuDBService
import ie.welvitec.welvitec_android.features.addressinternational.domain.mappers.InputLengthRuleMapper
import ie.welvitec.welvitec_android.features.addressinternational.domain.mappers.PatternRuleMapper
import ie.welvitec.welvitec_android.features.addressinternational.domain.mappers.PredefinedRuleMapper
import ie.welvitec.welvitec_android.features.addressinternational.domain.util.LocaleWrapper
import ie.welvitec.welvitec_android.features.basket.domain.analytics.ChefNoteSubmittedTrackingEvent
import ie.welvitec.welvitec_android.features.basket.domain.analytics.ItemAddedToBasketTrackingEvent
import ie.welvitec.welvitec_android.features.login.domain.analytics.StartLoginTrackingEvent
import ie.welvitec.welvitec_android.features.main.domain.analytics.BackButtonClickedTrackingEvent
import ie.welvitec.welvitec_android.features.main.domain.analytics.IdentifyUserTrackingEvent
import ie.welvitec.welvitec_android.features.main.domain.usecases.SaveAppConfigUseCase
import ie.welvitec.welvitec_android.features.map.domain.analytics.OrderMethodSelectedEventTrackingEvent
import ie.welvitec.welvitec_android.features.map.domain.analytics.OrderStartedTrackingEvent
import ie.welvitec.welvitec_android.features.menu.domain.analytics.ModifierDeselectedTrackingEvent
import ie.welvitec.welvitec_android.features.menu.domain.analytics.ModifierSelectedTrackingEvent
import ie.welvitec.welvitec_android.features.restaurants.domain.analytics.StoreSelectedTrackingEvent
import ie.welvitec.welvitec_android.features.submitorder.domain.analytics.OrderCancelledTrackingEvent
import ie.welvitec.welvitec_android.features.submitorder.domain.analytics.OrderFailedTrackingEvent
import ie.welvitec.welvitec_android.features.submitorder.domain.analytics.OrderPlacedSuccessfullyTrackingEvent
import ie.welvitec.welvitec_android.features.submitorder.domain.mapper.OrderMapper
import ie.welvitec.welvitec_android.model.Basket
import ie.welvitec.welvitec_android.util.BrowserHelper
import ie.welvitec.welvitec_android.util.LanguageSelectHelper
import ie.welvitec.welvitec_android.util.MenuHelperStaticWrapper
import ie.welvitec.welvitec_android.util.NetworkConnectionUtilWrapper
import ie.welvitec.welvitec_android.util.SharedPreferenceManager
import ie.welvitec.welvitec_android.util.WelviTecAnalyticsWrapper
import ie.welvitec.welvitec_android.util.WelvitecTrackerWrapper
import ie.welvitec.welvitec_android.model.AppSettings
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/** The definition objects and app-wide singles that no other module registers. */
internal val DefinitionsModule = module {
    // single calls getInstance once and keeps the result, so Koin hands out that same object
    // thereafter.
    single { AppSettings.getInstance() }
    single { SchedulerProvider() }
    single { Basket.getInstance() }
    // The DAO factory is asked only on first request; MenuRepositoryDefinition receives this same
    // MenuDBService.
    single { DaoServiceFactory.getInstance().getService(MenuDBService::class.java) }
    single { MenuHelperStaticWrapper() }
    // androidContext() needs Koin to have been started with an Android context, or resolving this
    // throws.
    single { SharedPreferenceManager.getInstance(androidContext()) }
    // The analytics wrappers and helpers below are singles: one instance each for the whole Koin
    // graph.
    single { WelvitecAmplitude() }
    single { WelviTecAnalyticsWrapper() }
    single { WelvitecTrackerWrapper() }
    single { BrowserHelper(androidContext()) }
    single { NetworkConnectionUtilWrapper(androidContext()) }
    single { LanguageSelectHelper() }
    single { LocaleWrapper() }
    // Its argument comes from Koin, so a binding for it must exist in some loaded module.
    single { SaveAppConfigUseCase(get()) }

    // mappers
    single(definition = AddressFormElementsMapperDefinition)
    // Each definition object is a function of scope and parameters; single calls it once and keeps
    // the result.
    single(definition = ApplyCodeToOrderMapperDefinition)
    single(definition = CollectionRestaurantDetailMapperDefinition)
    single(definition = CollectionRestaurantSummaryMapperDefinition)
    single(definition = CoordinatesDtoMapperDefinition)
    single(definition = CoordinatesMapperDefinition)
    single(definition = CreateOrderMapperDefinition)
    single(definition = DeliveryAddressDTOMapperDefinition)
    single(definition = DeliveryAddressFormMapperDefinition)
    single(definition = DeliveryInstructionsDTOMapperDefinition)
    single(definition = DeliveryLocationFormDTOMapperDefinition)
    single(definition = DeliveryLocationMapperDefinition)
    single(definition = DeliveryRestaurantDetailMapperDefinition)
    single(definition = DeliveryRestaurantSummaryMapperDefinition)
    single(definition = DeliveryTypeMapperDefinition)
    single(definition = HistoryOrderMapperDefinition)
    single(definition = ItemsPurchasedMapperDefinition)
    single(definition = LoyaltyMapperDefinition)
    single(definition = MenuZoneItemsMapperDefinition)
    single(definition = MenuZoneItemsMapperStatusOffDefinition)
    single(definition = OrderStatusMapperDefinition)
    single(definition = PreviousOrderMapperDefinition)
    single(definition = ProgressBarMapperDefinition)
    single(definition = RequiredRuleMapperDefinition)
    single(definition = RulesMapperDefinition)
    single(definition = SavedDeliveryLocationMapperDefinition)
    // These three mappers take no arguments; OrderMapper's one argument comes from Koin.
    single { InputLengthRuleMapper() }
    single { PatternRuleMapper() }
    single { PredefinedRuleMapper() }
    single { OrderMapper(get()) }

    // tracking events
    factory(definition = OrderStatusViewedDefinition)
    // Unlike the singles above, each injection of a tracking event builds a new one, so no state
    // is shared between uses; IdentifyUserTrackingEvent takes one bound argument.
    factory { IdentifyUserTrackingEvent(get()) }
    factory { StoreSelectedTrackingEvent() }
    factory { ItemAddedToBasketTrackingEvent() }
    factory { ModifierSelectedTrackingEvent() }
    factory { ModifierDeselectedTrackingEvent() }
    factory { ChefNoteSubmittedTrackingEvent() }
    factory { BackButtonClickedTrackingEvent() }
    factory { StartLoginTrackingEvent() }
    factory { OrderMethodSelectedEventTrackingEvent() }
    factory { OrderStartedTrackingEvent() }
    factory { OrderCancelledTrackingEvent() }
    factory { OrderFailedTrackingEvent() }
    factory { OrderPlacedSuccessfullyTrackingEvent() }
}
