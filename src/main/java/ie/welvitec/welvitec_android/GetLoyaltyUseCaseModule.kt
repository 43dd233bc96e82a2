/*
 * Koin factory building GetLoyaltyUseCase per injection, with both constructor arguments resolved
 * from the container.
 */
package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.features.loyalty.domain.usecases.GetLoyaltyUseCase
import org.koin.dsl.module

val getLoyaltyUseCaseModule = module {
    factory { GetLoyaltyUseCase(get(), get()) }
}
