/*
 * Koin factory giving a new IsLoyaltyEnabledUseCase per injection, with one argument resolved by
 * type.
 */
package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.features.loyalty.domain.usecases.IsLoyaltyEnabledUseCase
import org.koin.dsl.module

val isLoyaltyEnabledUseCaseModule = module {
    factory { IsLoyaltyEnabledUseCase(get()) }
}
