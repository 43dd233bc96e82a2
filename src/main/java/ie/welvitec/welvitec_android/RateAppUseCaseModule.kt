/*
 * Koin factory giving a new RateAppUseCase per injection, with its one argument resolved by type.
 */
package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.features.submitorder.domain.usecases.RateAppUseCase
import org.koin.dsl.module

val rateAppUseCaseModule = module {
    factory { RateAppUseCase(get() )}
}
