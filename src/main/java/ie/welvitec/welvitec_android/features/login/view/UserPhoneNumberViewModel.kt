package ie.welvitec.welvitec_android.features.login.view

import android.text.Spanned
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.hcaptcha.sdk.HCaptcha
import com.hcaptcha.sdk.HCaptchaConfig
import com.hcaptcha.sdk.HCaptchaException
import com.hcaptcha.sdk.HCaptchaTokenResponse
import ie.welvitec.welvitec_android.R
import ie.welvitec.welvitec_android.common.BaseViewModel
import ie.welvitec.welvitec_android.features.login.domain.analytics.StartLoginTrackingEvent
import ie.welvitec.welvitec_android.features.login.domain.usecases.GetCaptchaSiteKeyUseCase
import ie.welvitec.welvitec_android.features.login.domain.usecases.GetCurrentLocaleUseCase
import ie.welvitec.welvitec_android.features.login.domain.usecases.SaveCaptchaTokenUseCase
import ie.welvitec.welvitec_android.features.login.domain.usecases.ShouldUserNotBeRememberedUseCase
import ie.welvitec.welvitec_android.features.login.domain.usecases.TermsConditionUseCase
import ie.welvitec.welvitec_android.livedata.Event
import ie.welvitec.welvitec_android.livedata.toEvent
import ie.welvitec.welvitec_android.model.AppSettings
import ie.welvitec.welvitec_android.util.Result
import ie.welvitec.welvitec_android.util.SharedPreferenceManager
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The phone-number step of the login: the terms line, the number as typed (confirm is enabled only
 * for a valid number), the remember-me choice, and the captcha before the SMS code is asked for.
 * The captcha is skipped when the developer options turn it off.
 */
class UserPhoneNumberViewModel(
    private val startLoginTrackingEvent: StartLoginTrackingEvent,
    private val termsConditionUseCase: TermsConditionUseCase,
    private val sharedPreferenceManager: SharedPreferenceManager,
    private val shouldUserNotBeRememberedUseCase: ShouldUserNotBeRememberedUseCase,
    private val getCaptchaSiteKeyUseCase: GetCaptchaSiteKeyUseCase,
    private val saveCaptchaTokenUseCase: SaveCaptchaTokenUseCase,
    private val getCurrentLocaleUseCase: GetCurrentLocaleUseCase,
    appSettings: AppSettings
) : BaseViewModel(appSettings) {

    private val _termMessage = MutableLiveData<Spanned>()
    val termMessage: LiveData<Spanned> get() = _termMessage

    /** A string resource to show under the number, or null for none. */
    private val _errorMessage = MutableLiveData<Int?>()
    /**
     * Null clears the error under the number.
     */
    val errorMessage: LiveData<Int?> get() = _errorMessage

    /**
     * Disabled until a valid number is typed.
     */
    private val _isConfirmPhoneButtonEnabled = MutableLiveData(false)
    val isConfirmPhoneButtonEnabled: LiveData<Boolean> get() = _isConfirmPhoneButtonEnabled

    private val _showProgress = MutableLiveData(false)
    val showProgress: LiveData<Boolean> get() = _showProgress

    private val _navigateToSmsAcquisitionScreen = MutableLiveData<Event<Unit>>()
    val navigateToSmsAcquisitionScreen: LiveData<Event<Unit>> get() = _navigateToSmsAcquisitionScreen

    private val _requestCaptchaVerification = MutableLiveData<Event<Unit>>()
    val requestCaptchaVerification: LiveData<Event<Unit>> get() = _requestCaptchaVerification

    private val _displayRememberMeCheckbox = MutableLiveData<Boolean>()
    val displayRememberMeCheckbox: LiveData<Boolean> get() = _displayRememberMeCheckbox

    private val _phoneNumber = MutableLiveData<String>()
    val phoneNumber: LiveData<String> get() = _phoneNumber

    /** The number as last typed, without spaces. */
    private var currentPhoneNumber = ""
    /**
     * Guards onDoneClick as well as enabling the button.
     */
    private var isPhoneNumberValid = false

    init {
        _termMessage.value = termsConditionUseCase()
        // Remember me is offered only to a user the app would not remember otherwise.
        _displayRememberMeCheckbox.value = shouldUserNotBeRememberedUseCase()
    }

    fun logStartLogin(previousView: String) {
        startLoginTrackingEvent(previousView)
    }

    /**
     * Shows the number typed so far; before any, the calling code of the user's country, e.g.
     * "+353", from which the typed number is formatted.
     */
    fun initialisePhoneNumber() {
        // Only before any typing, so a number already typed survives a return to this screen.
        if (currentPhoneNumber.isEmpty()) {
            val countryCode = PhoneNumberUtil.getInstance().getCountryCodeForRegion(getCurrentLocaleUseCase().country)
            // getCountryCodeForRegion gives 0 for an unknown or empty region; the field then
            // starts empty.
            if (countryCode != 0) {
                currentPhoneNumber = "+$countryCode"
            }
        }
        _phoneNumber.value = currentPhoneNumber
    }

    /**
     * Takes the number as typed (spaces removed). Confirm is enabled for a valid number; an error
     * shows for any other number, but not while only the country calling code is typed.
     */
    fun onPhoneNumberTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
        currentPhoneNumber = text.toString()
        val util = PhoneNumberUtil.getInstance()
        var error: Int? = null
        isPhoneNumberValid = try {
            // With an empty default region, only numbers written with "+" and a calling code
            // parse. For example, "0871234567" fails with INVALID_COUNTRY_CODE and shows the
            // error.
            val number = util.parse(currentPhoneNumber, "")
            val valid = util.isValidNumber(number)
            if (!valid) {
                error = R.string.Invalid_phone_number
            }
            valid
        } catch (e: NumberParseException) {
            // Other parse errors, such as a number still too short, disable confirm without
            // showing an error.
            if (e.errorType == NumberParseException.ErrorType.INVALID_COUNTRY_CODE) {
                error = R.string.Invalid_phone_number
            }
            false
        }
        // The error is cleared for a valid number and for one still being typed.
        _errorMessage.value = error
        _isConfirmPhoneButtonEnabled.value = isPhoneNumberValid
    }

    fun saveFunctionalDataSelection(isChecked: Boolean) {
        sharedPreferenceManager.saveFunctionalDataSelection(isChecked)
    }

    /** Confirm: a valid number goes on to the captcha, or straight to the SMS code without it. */
    fun onDoneClick() {
        if (!isPhoneNumberValid) {
            return
        }
        _errorMessage.value = null
        // The captcha path ends in onCaptchaSuccess, which navigates as the else branch does.
        if (appSettings.developerOptions.isCaptchaEnabled) {
            _requestCaptchaVerification.value = Unit.toEvent()
        } else {
            _navigateToSmsAcquisitionScreen.value = Unit.toEvent()
        }
    }

    /** Starts the captcha with the app's site key; its outcome comes to onCaptchaSuccess/Failure. */
    fun verifyWithCaptcha(hCaptcha: HCaptcha) {
        // Progress stays shown until the captcha succeeds, fails or no site key is found.
        _showProgress.value = true
        viewModelScope.launch {
            // A Result.Failure and a thrown exception both end in the same captcha error.
            val siteKey = try {
                when (val result = getCaptchaSiteKeyUseCase()) {
                    is Result.Success -> result.data
                    is Result.Failure -> {
                        Timber.e(result.exception)
                        null
                    }
                }
            } catch (e: Exception) {
                Timber.e(e)
                null
            }
            if (siteKey == null) {
                showError(R.string.Captcha_verification_failed)
            } else {
                hCaptcha.verifyWithHCaptcha(
                    HCaptchaConfig.builder()
                        .siteKey(siteKey)
                        .locale(getCurrentLocaleUseCase().language)
                        .build()
                )
            }
        }
    }

    fun onCaptchaSuccess(response: HCaptchaTokenResponse) {
        // The token is saved before navigating so the SMS code request can read it.
        saveCaptchaTokenUseCase(response.tokenResult)
        _showProgress.value = false
        _navigateToSmsAcquisitionScreen.value = Unit.toEvent()
    }

    fun onCaptchaFailure(exception: HCaptchaException) {
        Timber.e(exception)
        showError(R.string.Captcha_verification_failed)
    }

    private fun showError(@StringRes message: Int) {
        // Every error also hides the progress.
        _showProgress.value = false
        _errorMessage.value = message
    }
}
