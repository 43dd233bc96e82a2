/*
 * Builds one Koin module that tells the dependency container how to construct each use case the
 * features call. Each entry is a recipe, not an instance: the container runs it the first time its
 * type is requested, and for a single it hands that same object to every later request.
 * Constructor arguments written as get() are filled by looking up other registered types by their
 * declared parameter type, so the repositories and services they name must be bound in some module
 * loaded with this one. A few recipes also take values from outside the container: the class's di
 * argument and an AppSettings accessor.
 */
package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.data.analytics.usecases.GetIsPerformanceDataSavedUseCase
import ie.welvitec.welvitec_android.features.addressinternational.domain.usecases.AddLegacyDeliveryLocationUseCase
import ie.welvitec.welvitec_android.features.addressinternational.domain.usecases.GetCountryCodeUseCase
import ie.welvitec.welvitec_android.features.addressinternational.domain.usecases.GetDeliveryAddressFormUseCase
import ie.welvitec.welvitec_android.features.addressinternational.domain.usecases.GetDeliveryAddressParametersUseCase
import ie.welvitec.welvitec_android.features.addressinternational.domain.usecases.GetDeviceLanguageUseCase
import ie.welvitec.welvitec_android.features.addressinternational.domain.usecases.GetIsFormValidUseCase
import ie.welvitec.welvitec_android.features.addressinternational.domain.usecases.GetSavedDeliveryLocationsUseCase
import ie.welvitec.welvitec_android.features.addressinternational.domain.usecases.GetSavedFormUseCase
import ie.welvitec.welvitec_android.features.addressinternational.domain.usecases.GetWhiteLabelIdUseCase
import ie.welvitec.welvitec_android.features.addressinternational.domain.usecases.SetAddressConfirmedAnalyticsUseCase
import ie.welvitec.welvitec_android.features.addressinternational.domain.usecases.SubmitDeliveryAddressFormUseCase
import ie.welvitec.welvitec_android.features.addressinternational.domain.usecases.UpdateDeliveryAddressCoordinateUseCase
import ie.welvitec.welvitec_android.features.addressinternational.domain.usecases.UpdateDeliveryAddressFormUseCase
import ie.welvitec.welvitec_android.features.addressinternational.domain.usecases.UpdateDeliveryInstructionsUseCase
import ie.welvitec.welvitec_android.features.addressinternational.domain.usecases.UpdateLegacyLocationWithIdUseCase
import ie.welvitec.welvitec_android.features.basket.domain.usecases.AgreeOldEnoughToHaveAlcoholUseCase
import ie.welvitec.welvitec_android.features.basket.domain.usecases.ApplyVoucherUseCase
import ie.welvitec.welvitec_android.features.basket.domain.usecases.CalculateTipUseCase
import ie.welvitec.welvitec_android.features.basket.domain.usecases.CheckCurrentMenuVersionUseCase
import ie.welvitec.welvitec_android.features.basket.domain.usecases.ConvertListToUniqueListUseCase
import ie.welvitec.welvitec_android.features.basket.domain.usecases.CreateOrderUseCase
import ie.welvitec.welvitec_android.features.basket.domain.usecases.GetBasketWithDeliveryAndProcessingFeeUseCase
import ie.welvitec.welvitec_android.features.basket.domain.usecases.GetChefNotesHintUseCase
import ie.welvitec.welvitec_android.features.basket.domain.usecases.GetFormattedPercentageUseCase
import ie.welvitec.welvitec_android.features.basket.domain.usecases.GetPaymentAccountUseCase
import ie.welvitec.welvitec_android.features.basket.domain.usecases.GetPreOrderTimeSlotsUseCase
import ie.welvitec.welvitec_android.features.basket.domain.usecases.GetShowPreOrderTimesSelectorUseCase
import ie.welvitec.welvitec_android.features.basket.domain.usecases.GetTipableTotalBasketUseCase
import ie.welvitec.welvitec_android.features.basket.domain.usecases.GetTotalBasketPriceUseCase
import ie.welvitec.welvitec_android.features.basket.domain.usecases.IsChefNotesAllowedUseCase
import ie.welvitec.welvitec_android.features.basket.domain.usecases.UpdateAccountDetailsUseCase
import ie.welvitec.welvitec_android.features.login.domain.usecases.GetCaptchaSiteKeyUseCase
import ie.welvitec.welvitec_android.features.login.domain.usecases.GetCaptchaTokenUseCase
import ie.welvitec.welvitec_android.features.login.domain.usecases.GetCurrentLocaleUseCase
import ie.welvitec.welvitec_android.features.login.domain.usecases.IsAutoLogoutEnabledUseCase
import ie.welvitec.welvitec_android.features.login.domain.usecases.SaveCaptchaTokenUseCase
import ie.welvitec.welvitec_android.features.login.domain.usecases.ShouldUserNotBeRememberedUseCase
import ie.welvitec.welvitec_android.features.login.domain.usecases.TermsConditionUseCase
import ie.welvitec.welvitec_android.features.loyalty.domain.usecases.GetLoyaltyUseCase
import ie.welvitec.welvitec_android.features.loyalty.domain.usecases.IsLoyaltyEnabledUseCase
import ie.welvitec.welvitec_android.features.main.domain.usecases.ClearUserIsIdentifiedInAmpliUseCase
import ie.welvitec.welvitec_android.features.main.domain.usecases.GetAppConfigUseCase
import ie.welvitec.welvitec_android.features.main.domain.usecases.GetIsUserIdentifiedInAmpliUseCase
import ie.welvitec.welvitec_android.features.main.domain.usecases.GetUserDetailsExistsUseCase
import ie.welvitec.welvitec_android.features.main.domain.usecases.Handle3DSClientSecretUseCase
import ie.welvitec.welvitec_android.features.main.domain.usecases.SetUserIsIdentifiedInAmpliUseCase
import ie.welvitec.welvitec_android.features.map.domain.usecases.AddDeliveryLocationUseCase
import ie.welvitec.welvitec_android.features.map.domain.usecases.CollectionSelectedUseCase
import ie.welvitec.welvitec_android.features.map.domain.usecases.DeliverySelectedUseCase
import ie.welvitec.welvitec_android.features.map.domain.usecases.GeoCodeByLocationUseCase
import ie.welvitec.welvitec_android.features.map.domain.usecases.GetDeliveryAddressUseCase
import ie.welvitec.welvitec_android.features.map.domain.usecases.GetDeliveryLocationUseCase
import ie.welvitec.welvitec_android.features.map.domain.usecases.SaveIsDeliveryUseCase
import ie.welvitec.welvitec_android.features.menu.domain.usecases.GetConcessionStoreUseCase
import ie.welvitec.welvitec_android.features.menu.domain.usecases.GetHeaderAnimationStateUseCase
import ie.welvitec.welvitec_android.features.menu.domain.usecases.GetIsSameVersionGuidUseCase
import ie.welvitec.welvitec_android.features.menu.domain.usecases.GetLocalMenuUseCase
import ie.welvitec.welvitec_android.features.menu.domain.usecases.GetMathAbsUseCase
import ie.welvitec.welvitec_android.features.menu.domain.usecases.GetMenuUseCase
import ie.welvitec.welvitec_android.features.menu.domain.usecases.GetRemoteMenuUseCase
import ie.welvitec.welvitec_android.features.menu.domain.usecases.ShouldDisplayCaloriesInformationUseCase
import ie.welvitec.welvitec_android.features.menu.domain.usecases.TrackAddItemToBasketUseCase
import ie.welvitec.welvitec_android.features.menu.domain.usecases.TrackRemoveItemFromBasketUseCase
import ie.welvitec.welvitec_android.features.previous_orders.domain.usecase.CanReorderUseCase
import ie.welvitec.welvitec_android.features.previous_orders.domain.usecase.CreateFeeItemsStatusOffUseCase
import ie.welvitec.welvitec_android.features.previous_orders.domain.usecase.CreateFeeItemsUseCase
import ie.welvitec.welvitec_android.features.previous_orders.domain.usecase.GetOrderHistoryDetailsUseCase
import ie.welvitec.welvitec_android.features.previous_orders.domain.usecase.GetPreviousOrderDetailUseCase
import ie.welvitec.welvitec_android.features.previous_orders.domain.usecase.GetPreviousOrdersUseCase
import ie.welvitec.welvitec_android.features.previous_orders.domain.usecase.GetRestaurantDetailByIdUseCase
import ie.welvitec.welvitec_android.features.previous_orders.domain.usecase.MapDeliveryTypeUseCase
import ie.welvitec.welvitec_android.features.previous_orders.domain.usecase.MapExpectedCompletedTimeUseCase
import ie.welvitec.welvitec_android.features.previous_orders.domain.usecase.RateOrderUseCase
import ie.welvitec.welvitec_android.features.profile.domain.GetIsUserLoggedInUseCase
import ie.welvitec.welvitec_android.features.profile.domain.SaveUserIsLoggedInUseCase
import ie.welvitec.welvitec_android.features.profile.domain.SaveUserIsLoggedOutUseCase
import ie.welvitec.welvitec_android.features.restaurants.domain.usecases.GetCollectionRestaurantDetailUseCase
import ie.welvitec.welvitec_android.features.restaurants.domain.usecases.GetCollectionRestaurantsSummaryUseCase
import ie.welvitec.welvitec_android.features.restaurants.domain.usecases.GetConcessionStoresUseCase
import ie.welvitec.welvitec_android.features.restaurants.domain.usecases.GetDeliveryRestaurantDetailUseCase
import ie.welvitec.welvitec_android.features.restaurants.domain.usecases.GetDeliveryRestaurantsSummaryUseCase
import ie.welvitec.welvitec_android.features.restaurants.domain.usecases.GetRestaurantDetailUseCase
import ie.welvitec.welvitec_android.features.restaurants.domain.usecases.GetRestaurantsSummaryUseCase
import ie.welvitec.welvitec_android.features.submitorder.domain.usecases.CallFromPhoneNumberUseCase
import ie.welvitec.welvitec_android.features.submitorder.domain.usecases.Callback3DSClientSecretUseCase
import ie.welvitec.welvitec_android.features.submitorder.domain.usecases.CancelOrderUseCase
import ie.welvitec.welvitec_android.features.submitorder.domain.usecases.DeprecatedGetPreviousOrderUseCase
import ie.welvitec.welvitec_android.features.submitorder.domain.usecases.DeprecatedSubmitOrderUseCase
import ie.welvitec.welvitec_android.features.submitorder.domain.usecases.FormatReceiptLinkUseCase
import ie.welvitec.welvitec_android.features.submitorder.domain.usecases.GetOrderStatusUseCase
import ie.welvitec.welvitec_android.features.submitorder.domain.usecases.GetPreviousOrderUseCase
import ie.welvitec.welvitec_android.features.submitorder.domain.usecases.GetReceiptCodeUseCase
import ie.welvitec.welvitec_android.features.submitorder.domain.usecases.IsOrderStatusOnUseCase
import ie.welvitec.welvitec_android.features.submitorder.domain.usecases.RateAppUseCase
import ie.welvitec.welvitec_android.features.submitorder.domain.usecases.SubmitOrderUseCase
import ie.welvitec.welvitec_android.features.wallet.domain.CreateNewCardPaymentAccountUseCase
import ie.welvitec.welvitec_android.features.wallet.domain.FetchLocallySavedCardUseCase
import ie.welvitec.welvitec_android.features.wallet.domain.RemoveLocallySavedCardUseCase
import ie.welvitec.welvitec_android.features.wallet.domain.SaveCardLocallyUseCase

import ie.welvitec.welvitec_android.model.AppSettings

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Keeps the di constructor argument so the module block can pass it to the recipes that need it.
 * useCases is initialised during construction, and Koin's module() runs its block straight away,
 * so any call in that block that takes di receives it then. Code inside the inline lambdas still
 * waits until the matching type is first resolved.
 */
internal class UseCasesDefinitions(private val di: DI) {

    // Every use case but TermsConditionUseCase, a factory, is registered as a singleton in the root scope
    val useCases: Module = module {

        // Building the module records definitions only. Because each get() is resolved lazily, the
        // order of entries sets no dependency order, and a use case may sit above the types it
        // asks for. A dependency with no binding anywhere is not reported here: it fails as a Koin
        // resolution error only when something first requests the use case that needs it.
        single { GetTipableTotalBasketUseCase(get()) }
        // Takes no constructor arguments, so resolving it depends on no other binding; the same
        // holds for the other empty-argument entries further down.
        single { CalculateTipUseCase() }

        // Each get() is matched to the constructor parameter at its position by that parameter's
        // type. If both parameters had the same type, both would receive the one shared singleton,
        // not two separate objects.
        single { GetTotalBasketPriceUseCase(get(), get()) }
        single { GetBasketWithDeliveryAndProcessingFeeUseCase() }

        // SubmitOrderUseCase and DeprecatedSubmitOrderUseCase, registered further down, are
        // distinct types with separate bindings, so each caller gets whichever one it names.
        single { SubmitOrderUseCase(get(), get()) }
        single { CancelOrderUseCase(get()) }

        // single(definition = ...) takes a ready-made definition value instead of an inline
        // lambda. Registering it through single fixes the lifetime as one shared instance,
        // whatever the value's name says, so every entry below whose definition ends in Factory,
        // Provider or Definition is still a singleton.
        single(definition = GetPreviousOrderUseCaseDefinition)
        // The previous-order use case and its deprecated counterpart are both live bindings.
        // Removing either would surface only when a caller that still resolves it first asks for
        // it, not when the module is built.
        single(definition = DeprecatedGetPreviousOrderUseCaseFactory)

        single { RateAppUseCase(get()) }
        single { CheckCurrentMenuVersionUseCase(get(), get()) }

        single { GetPaymentAccountUseCase(get()) }
        single { AgreeOldEnoughToHaveAlcoholUseCase(get()) }

        single { UpdateAccountDetailsUseCase(get()) }
        single { CreateOrderUseCase(get()) }

        // ApplyVoucherUseCase needs two bindings resolved before it can be built. If either is
        // missing, the failure appears on the first request for the voucher use case, not at
        // startup.
        single { ApplyVoucherUseCase(get(), get()) }
        single { GetPreOrderTimeSlotsUseCase(get()) }

        single { IsChefNotesAllowedUseCase(get()) }
        single { GetChefNotesHintUseCase(get()) }

        single { GetShowPreOrderTimesSelectorUseCase(get()) }

        single { GetAppConfigUseCase(get()) }
        single { GeoCodeByLocationUseCase(get()) }

        single { AddDeliveryLocationUseCase(get()) }
        single { DeliverySelectedUseCase(get()) }

        single { SaveIsDeliveryUseCase(get()) }
        single { CollectionSelectedUseCase(get()) }

        single { GetDeliveryAddressUseCase(get()) }
        single { SaveCardLocallyUseCase(get()) }

        single { FetchLocallySavedCardUseCase(get()) }
        single { RemoveLocallySavedCardUseCase(get()) }

        // These two 3DS client secret use cases get their definitions from separate values, so
        // each has its own singleton and its own resolved dependencies.
        single(definition = Callback3DSClientSecretUseCaseFactory)
        single(definition = Handle3DSClientSecretUseCaseFactory)

        single(definition = CreateNewCardPaymentAccountUseCaseFactory)
        single(definition = GetDeliveryLocationUseCaseFactory)
        single(definition = GetDeliveryAddressFormUseCaseFactory)

        single(definition = GetMathAbsUseCaseFactory)
        single(definition = GetHeaderAnimationStateUseCaseFactory)

        // Entries written with (di) call their function while the module block runs, at
        // construction of this class, and register whatever definition that call returns. Entries
        // without parentheses register the referenced value as it stands. Adding di to an entry
        // therefore moves part of its work from first resolution to construction time.
        single(definition = GetCountryCodeUseCaseFactory(di))
        single(definition = AddLegacyDeliveryLocationUseCaseFactory)
        single(definition = GetWhiteLabelIdUseCaseFactory(di))
        single(definition = GetDeviceLanguageUseCaseFactory)
        single(definition = SetAddressConfirmedAnalyticsUseCaseFactory)
        single(definition = UpdateLegacyLocationWithIdUseCaseFactory)
        single(definition = ShouldDisplayCaloriesInformationUseCaseFactory(di))
        single(definition = SubmitDeliveryAddressFormUseCaseFactory)
        single(definition = GetSavedDeliveryLocationsUseCaseProvider)
        single(definition = UpdateDeliveryInstructionsUseCaseProvider)
        // Like the other (di) entries, this definition is produced once, when the module is built.
        // The use case it creates is then built at most once, on first request, because it is
        // registered with single.
        single(definition = GetDeliveryAddressParametersUseCaseProvider(di))

        single(definition = GetIsUserLoggedInUseCaseProvider)
        single(definition = SaveUserIsLoggedInUseCaseProvider)
        single(definition = SaveUserIsLoggedOutUseCaseProvider)
        single(definition = GetUserDetailsExistsUseCaseProvider)
        single(definition = UpdateDeliveryAddressFormUseCaseProvider)
        // Only four entries in this block receive di: the country code, white label id, calories
        // information, delivery address parameters and delivery coordinate entries here. All
        // others rely only on get() lookups or on values inside their definitions.
        single(definition = UpdateDeliveryAddressCoordinateUseCaseProvider(di))
        single(definition = GetSavedFormUseCaseProvider)
        single(definition = GetIsFormValidUseCaseProvider)

        single(definition = TrackRemoveItemFromBasketUseCaseProvider)
        single(definition = TrackAddItemToBasketUseCaseProvider)
        single(definition = GetConcessionStoreUseCaseProvider)

        // The Definition-suffixed values from here on follow the same rule as the Factory and
        // Provider ones above. The suffix is part of the name only and does not change how Koin
        // stores the instance.
        single(definition = ConvertListToUniqueListUseCaseDefinition)
        single(definition = CreateFeeItemsUseCaseDefinition)
        single(definition = CreateFeeItemsStatusOffUseCaseDefinition)
        single(definition = GetFormattedPercentageUseCaseDefinition)
        single(definition = GetConcessionStoresUseCaseDefinition)
        single(definition = GetCollectionRestaurantsSummaryUseCaseDefinition)
        single(definition = GetDeliveryRestaurantsSummaryUseCaseDefinition)
        single(definition = GetRestaurantsSummaryUseCaseDefinition)
        single(definition = GetIsPerformanceDataSavedUseCaseDefinition)
        single(definition = GetMenuUseCaseDefinition)
        single(definition = GetDeliveryRestaurantDetailUseCaseDefinition)
        single(definition = GetCollectionRestaurantDetailUseCaseDefinition)
        single(definition = GetRestaurantDetailUseCaseFactory)
        // The three Ampli identification use cases are separate singletons, each with its own
        // definition value; registering one does not register the others.
        single(definition = GetIsUserIdentifiedInAmpliUseCaseFactory)
        single(definition = SetUserIsIdentifiedInAmpliUseCaseFactory)
        single(definition = ClearUserIsIdentifiedInAmpliUseCaseFactory)
        single(definition = GetLocalMenuUseCaseFactory)
        single(definition = GetRemoteMenuUseCaseFactory)
        single(definition = GetIsSameVersionGuidUseCaseFactory)
        single(definition = RateOrderUseCaseFactory)
        single(definition = GetRestaurantDetailByIdUseCaseFactory)
        single(definition = GetOrderStatusUseCaseFactory)
        single(definition = IsOrderStatusOnUseCaseFactory)
        // This entry completes the deprecated submit path alongside the deprecated previous-order
        // binding registered near the top. Both stay resolvable as long as they are listed here.
        single(definition = DeprecatedSubmitOrderUseCaseFactory)
        // A factory runs its lambda on every request, so AppSettings.getInstance().appConfig is
        // read again and each caller gets a new TermsConditionUseCase built with the config
        // current at that moment. Registered with single, it would keep whatever appConfig held on
        // the first request.
        factory { TermsConditionUseCase(AppSettings.getInstance().appConfig, get()) }
        single { CallFromPhoneNumberUseCase(get()) }
        single { FormatReceiptLinkUseCase() }
        // GetPreviousOrdersUseCase and GetPreviousOrderDetailUseCase each need two bindings, and
        // any type they share arrives as the same singleton in both.
        single { GetPreviousOrdersUseCase(get(), get()) }
        single { GetPreviousOrderDetailUseCase(get(), get()) }
        single { CanReorderUseCase() }
        // Four dependencies are resolved in one go when this use case is first requested. Any
        // nested dependencies of those four are built first, recursively, so the first request can
        // construct a chain of singletons at once.
        single { GetOrderHistoryDetailsUseCase(get(), get(), get(), get()) }
        // The two mapping use cases take no arguments and are singletons, so each caller shares
        // one instance.
        single { MapDeliveryTypeUseCase() }
        single { MapExpectedCompletedTimeUseCase() }
        single { IsLoyaltyEnabledUseCase(get()) }
        single { IsAutoLogoutEnabledUseCase(get()) }
        // GetReceiptCodeUseCase and GetLoyaltyUseCase each pull two bindings. Either one fails on
        // first use if any of those bindings is absent.
        single { GetReceiptCodeUseCase(get(), get()) }
        single { GetLoyaltyUseCase(get(), get()) }
        // di.context is read inside the lambda, so it is taken when this singleton is first
        // created, not when the module is built, unlike the (di) calls above. The use case is then
        // built from that one value for as long as the singleton lives.
        single { ShouldUserNotBeRememberedUseCase(di.context) }
        single { GetCaptchaSiteKeyUseCase(get()) }
        single { GetCaptchaTokenUseCase(get()) }
        single { SaveCaptchaTokenUseCase(get()) }
        // New use cases belong inside this block. Binding a type that is already defined here
        // would either replace the earlier definition or raise a conflict, depending on Koin's
        // override setting.
        single { GetCurrentLocaleUseCase(get()) }
    }
}
