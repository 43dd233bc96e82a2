/*
 * Koin factory giving a new IsAutoLogoutEnabledUseCase per injection, with its one argument
 * resolved by type.
 */
package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.features.login.domain.usecases.IsAutoLogoutEnabledUseCase
import org.koin.dsl.module

val isAutoLogoutEnabledUseCaseModule = module {
    factory { IsAutoLogoutEnabledUseCase(get()) }
}
