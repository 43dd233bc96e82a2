/*
 * Koin factory building TermsConditionUseCase per injection, reading appConfig from
 * AppSettings.getInstance() at each creation rather than once when the module loads.
 */
package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.features.login.domain.usecases.TermsConditionUseCase
import ie.welvitec.welvitec_android.model.AppSettings
import org.koin.dsl.module

val termsConditionUseCaseModule = module{
    factory { TermsConditionUseCase(AppSettings.getInstance().appConfig, get()) }
}
