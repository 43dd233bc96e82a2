/*
 * Koin factory giving a fresh CallFromPhoneNumberUseCase per injection, with its single dependency
 * resolved by get().
 */
package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.features.submitorder.domain.usecases.CallFromPhoneNumberUseCase
import org.koin.dsl.module

val callFromPhoneNumberUseCaseModule = module {

    factory { CallFromPhoneNumberUseCase(get()) }
}
