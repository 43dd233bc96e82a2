package ie.welvitec.welvitec_android.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import ie.welvitec.welvitec_android.R
import ie.welvitec.welvitec_android.data.api.AccountRestServiceRx
import ie.welvitec.welvitec_android.data.dto.account.LoginResponseDto
import ie.welvitec.welvitec_android.databinding.FragmentLoginSmsBinding
import ie.welvitec.welvitec_android.features.login.domain.usecases.GetCaptchaTokenUseCase
import ie.welvitec.welvitec_android.features.login.domain.usecases.ShouldUserNotBeRememberedUseCase
import ie.welvitec.welvitec_android.model.AppSettings
import ie.welvitec.welvitec_android.util.SharedPreferenceManager
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import timber.log.Timber

/**
 * The SMS-code step of the login. It asks the backend to send a code to the number the previous
 * screen took (with its captcha token), checks the code once all its digits are typed, and on
 * success stores the session cookie and the account, then closes both login screens, which returns
 * to the screen the login was opened from. Args: phoneNumber, and the login's own args
 * (previousView, nextPage).
 */
class LoginSmsCodeFragment : BaseFragment() {

    /**
     * Valid only between onCreateView and onDestroyView. Reading it after the view is gone throws.
     */
    private var _binding: FragmentLoginSmsBinding? = null
    private val binding get() = _binding!!

    private val accountRestService: AccountRestServiceRx by inject()
    private val getCaptchaTokenUseCase: GetCaptchaTokenUseCase by inject()
    private val shouldUserNotBeRememberedUseCase: ShouldUserNotBeRememberedUseCase by inject()
    private val sharedPreferenceManager: SharedPreferenceManager by inject()

    private var phoneNumber = ""

    /**
     * The layout comes from view binding in onCreateView, not from this id.
     */
    override fun getLayoutResourceId() = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLoginSmsBinding.inflate(inflater, container, false)
        attachToActivity()
        return binding.root
    }

    override fun initActions(arguments: Bundle?) {
        // A missing number leaves this empty, and the code is still requested for it below.
        phoneNumber = arguments?.getString(ARG_PHONE_NUMBER) ?: ""
        binding.userPhoneNumber.text = phoneNumber
        // No service here calls the user with the code, so only the SMS is offered.
        binding.requestCodeViaPhoneCall.visibility = View.GONE
        setupRememberMe()

        binding.codeSms.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                binding.errorMessage.visibility = View.GONE
                // The check starts by itself on the sixth character. Shorter input only clears the
                // previous error.
                if (s.length == SMS_CODE_LENGTH) {
                    verifyCode(s.toString())
                }
            }
        })
        // Done sends even a code shorter than SMS_CODE_LENGTH, and the server's answer decides.
        binding.codeSms.setOnEditorActionListener { view, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE && view.text.isNotEmpty()) {
                verifyCode(view.text.toString())
                true
            } else false
        }
        // Closing this screen shows the number screen below it again, so another number can be
        // entered.
        binding.changeNumber.setOnClickListener { mNavigationHandler.closeFragment(this) }

        sendCode()
    }

    override fun onResume() {
        super.onResume()
        setTitle(R.string.Log_in)
    }

    private fun setupRememberMe() {
        val display = shouldUserNotBeRememberedUseCase()
        binding.checkboxRememberMe.isVisible = display
        binding.textRememberMe.isVisible = display
        // The box shows the saved choice. Each change is saved at once, even while the box is
        // hidden.
        binding.checkboxRememberMe.isChecked = sharedPreferenceManager.functionalDataSelection
        binding.checkboxRememberMe.setOnCheckedChangeListener { _, isChecked ->
            sharedPreferenceManager.saveFunctionalDataSelection(isChecked)
        }
    }

    private fun sendCode() {
        showProgress(true)
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                val response = accountRestService.sendSmsCode(phoneNumber, getCaptchaTokenUseCase(), "")
                // A failed response shows the server's message, and an exception shows the generic
                // not-sent text.
                if (!response.isSuccess) {
                    showError(response.userMessage)
                }
            } catch (e: Exception) {
                Timber.e(e)
                showError(getString(R.string.Sms_code_not_sent))
            }
            // Reached after success, failure and error alike, so the spinner stops in each case.
            showProgress(false)
        }
    }

    private fun verifyCode(code: String) {
        showProgress(true)
        // Disabled while a check runs, so no further typing or Done starts a second check.
        binding.codeSms.isEnabled = false
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                val response = accountRestService.verifySmsCode(phoneNumber, code, "")
                if (response.isSuccess && response.hasData) {
                    finishLogin(response.data)
                    // The spinner and the disabled field are left as they are, because both
                    // screens are closing.
                    return@launch
                }
                // An empty server message falls back to the generic wrong-code text.
                showError(response.userMessage.ifEmpty { getString(R.string.Wrong_sms_code) })
            } catch (e: Exception) {
                Timber.e(e)
                showError(getString(R.string.Wrong_sms_code))
            }
            showProgress(false)
            // Re-enabled only after a failed check, so the user can type the code again.
            binding.codeSms.isEnabled = true
        }
    }

    private fun finishLogin(login: LoginResponseDto) {
        val appSettings = AppSettings.getInstance()
        // Both are set before save(), so the stored session holds the cookie and the account
        // together.
        appSettings.cookie = login.cookie
        appSettings.userAccountDetails = login.userAccountDetails
        appSettings.save()

        // Closing the phone-number screen closes this one above it too.
        val phoneNumberScreen = parentFragmentManager.fragments.lastOrNull { it is UserPhoneNumberFragment }
        // lastOrNull takes the topmost number screen. Without one, only this screen closes.
        mNavigationHandler.closeFragment(phoneNumberScreen ?: this)
    }

    private fun showError(message: String) {
        binding.errorMessage.text = message
        binding.errorMessage.visibility = View.VISIBLE
    }

    private fun showProgress(visible: Boolean) {
        binding.progress.isVisible = visible
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        const val ARG_PHONE_NUMBER = "phoneNumber"

        /** The number of digits in the codes the backend sends. */
        const val SMS_CODE_LENGTH = 6
    }
}
