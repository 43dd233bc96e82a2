/*
 * Builds a UserPhoneNumberViewModel from login collaborators resolved in the Koin scope. These are
 * a start-login tracking event, terms-and-conditions, captcha site-key and captcha-token use
 * cases, a current-locale lookup, the remember-user check and a SharedPreferenceManager.
 * Definition parameters are not used, and each call creates a new instance.
 */
package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.features.login.domain.analytics.StartLoginTrackingEvent
import ie.welvitec.welvitec_android.features.login.domain.usecases.GetCaptchaSiteKeyUseCase
import ie.welvitec.welvitec_android.features.login.domain.usecases.GetCurrentLocaleUseCase
import ie.welvitec.welvitec_android.features.login.domain.usecases.SaveCaptchaTokenUseCase
import ie.welvitec.welvitec_android.features.login.domain.usecases.ShouldUserNotBeRememberedUseCase
import ie.welvitec.welvitec_android.features.login.domain.usecases.TermsConditionUseCase
import ie.welvitec.welvitec_android.features.login.view.UserPhoneNumberViewModel
import ie.welvitec.welvitec_android.model.AppSettings
import ie.welvitec.welvitec_android.util.SharedPreferenceManager

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UserPhoneNumberViewModelFactory : (Scope, DefinitionParameters) -> UserPhoneNumberViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UserPhoneNumberViewModel {
        // AppSettings is read through its static accessor instead of the scope, so any AppSettings
        // binding the scope holds is bypassed. The other seven arguments are passed positionally,
        // and a missing scope definition for any of them makes creation fail.
        return UserPhoneNumberViewModel(
            scope.get<StartLoginTrackingEvent>(),
            scope.get<TermsConditionUseCase>(),
            scope.get<SharedPreferenceManager>(),
            scope.get<ShouldUserNotBeRememberedUseCase>(),
            scope.get<GetCaptchaSiteKeyUseCase>(),
            scope.get<SaveCaptchaTokenUseCase>(),
            scope.get<GetCurrentLocaleUseCase>(),
            AppSettings.getInstance()
        )
    }
}
