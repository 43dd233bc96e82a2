/*
 * Collects the user's phone number on a login screen, reformats it as it is typed, and passes it
 * on to the SMS code screen. The view model drives the UI through observed LiveData: error text,
 * confirm button state, progress, remember-me visibility, and consumable events that start
 * navigation or an hCaptcha check. The fragment forwards hCaptcha results to the view model and
 * releases the client in onDestroyView. onResume closes the screen when a stored cookie is
 * present. Otherwise it re-enables the field and asks the view model to fill in the number.
 */
package ie.welvitec.welvitec_android.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.hcaptcha.sdk.HCaptcha
import ie.welvitec.welvitec_android.R
import ie.welvitec.welvitec_android.databinding.FragmentUserPhoneNumberBinding
import ie.welvitec.welvitec_android.features.login.view.UserPhoneNumberViewModel
import ie.welvitec.welvitec_android.model.AppSettings
import ie.welvitec.welvitec_android.util.DecreaseTextSize
import ie.welvitec.welvitec_android.util.EventTrackerUtils
import ie.welvitec.welvitec_android.util.WelvitecEventTracker
import ie.welvitec.welvitec_android.util.extensions.showKeyboard
import org.koin.androidx.viewmodel.ext.android.viewModel

class UserPhoneNumberFragment : BaseFragment() {

    /**
     * Set only between onCreateView and onDestroyView. Reading binding outside that window fails
     * on the !! assertion.
     */
    private var _binding: FragmentUserPhoneNumberBinding? = null

    private val binding get() = _binding!!

    private val viewModel: UserPhoneNumberViewModel by viewModel()

    /**
     * Created in initCaptcha and nulled in resetCaptcha. Because it is nullable, verifyWithCaptcha
     * does nothing once the view is destroyed.
     */
    private var hCaptcha: HCaptcha? = null

    /**
     * Just  override to satisfy base class defaults
     */
    override fun getLayoutResourceId() = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root view itself.
        _binding = FragmentUserPhoneNumberBinding.inflate(inflater, container, false)
        attachToActivity()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViewModel()
        initCaptcha()
        setupListeners()
    }

    override fun onResume() {
        super.onResume()
        val appSettings: AppSettings = AppSettings.getInstance()
        val existingCookie = appSettings.cookie
        // A non-empty cookie closes this fragment through the navigation handler, and the return
        // skips re-enabling the field.
        if (existingCookie.isNotEmpty() && mNavigationHandler != null) {
            mNavigationHandler.closeFragment(this)
            return
        }

        // The field is re-enabled here because navigateToSmsAcquisitionScreen disables it, so
        // coming back to this screen restores input.
        binding.userPhoneNumber.isEnabled = true
        binding.userPhoneNumber.showKeyboard()
        binding.userPhoneNumber.requestFocus()
        viewModel.initialisePhoneNumber()
    }

    private fun bindViewModel() {
        viewModel.termMessage.observe(viewLifecycleOwner) {
            binding.termsMessage.movementMethod = LinkMovementMethod.getInstance()
            binding.termsMessage.text = it
        }

        viewModel.errorMessage.observe(viewLifecycleOwner) { errorMessage ->
            if (errorMessage != null) {
                binding.errorMessage.setText(errorMessage)
                binding.errorMessage.visibility = View.VISIBLE
            } else binding.errorMessage.visibility = View.GONE
        }

        viewModel.isConfirmPhoneButtonEnabled.observe(viewLifecycleOwner) { enabled ->
            setConfirmPhoneButton(enabled)
        }

        viewModel.showProgress.observe(viewLifecycleOwner) { visible ->
            binding.progress.isVisible = visible
        }

        // LiveData hands its last value to each new observer, for example after the view is
        // recreated. Consuming the event first means navigation runs once per event.
        viewModel.navigateToSmsAcquisitionScreen.observe(viewLifecycleOwner) { event ->
            if (!event.consumed) {
                event.consume()
                navigateToSmsAcquisitionScreen()
            }
        }

        // Same consume-once rule as navigation, so a redelivered request does not start a second
        // captcha check.
        viewModel.requestCaptchaVerification.observe(viewLifecycleOwner) { event ->
            if (!event.consumed) {
                event.consume()
                verifyWithCaptcha()
            }
        }

        viewModel.displayRememberMeCheckbox.observe(viewLifecycleOwner) { shouldDisplay ->
            setupRememberMeCheckBox(shouldDisplay)
        }

        // LiveData only delivers once the view lifecycle is started, which is after setupListeners
        // has attached the TextWatcher. Each number set here therefore goes through formatting and
        // onPhoneNumberTextChanged.
        viewModel.phoneNumber.observe(viewLifecycleOwner) { phoneNumber ->
            binding.userPhoneNumber.setText(phoneNumber)
        }
    }

    private fun initCaptcha() {
        // Success and failure callbacks are handed straight to the view model, which decides what
        // follows the captcha.
        hCaptcha = HCaptcha.getClient(requireActivity()).apply {
            addOnSuccessListener { result ->
                viewModel.onCaptchaSuccess(result)
            }
            addOnFailureListener { exception ->
                viewModel.onCaptchaFailure(exception)
            }
        }
    }

    private fun verifyWithCaptcha() {
        hCaptcha?.let {
            viewModel.verifyWithCaptcha(it)
        }
    }

    override fun onDestroyView() {
        _binding = null
        // Removing the listeners stops captcha callbacks from reaching the view model after the
        // view is gone.
        resetCaptcha()
        super.onDestroyView()
    }

    private fun resetCaptcha() {
        hCaptcha?.removeAllListeners()
        hCaptcha?.reset()
        hCaptcha = null
    }

    private fun setupListeners() {
        // Places the cursor after any existing text.
        binding.userPhoneNumber.setSelection(binding.userPhoneNumber.text.toString().length)
        binding.userPhoneNumber.addTextChangedListener(object : TextWatcher {
            // previousFormattedText holds the last text written by the formatter. afterTextChanged
            // skips formatting when the text equals it, which stops its own setText call from
            // recursing without end.
            var previousFormattedText: String = ""
            var previousAllText: String = ""

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                previousAllText = s.toString()
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Deleting a trailing formatting space also removes the character before it.
                if (s.length < previousAllText.length && previousAllText.endsWith(" ") && s.length > 1) {
                    binding.userPhoneNumber.setText(
                        s.toString()
                            .substring(0, s.length - 1)
                    )
                    binding.userPhoneNumber.setSelection(binding.userPhoneNumber.text.toString().length)
                    return
                }
                // The dimensions are re-read on every change and passed with the new text to
                // DecreaseTextSize, which adjusts the field's text size.
                val min = resources.getDimension(R.dimen.min_Phone_Number_Height)
                val maxHeight = resources.getDimension(R.dimen.max_Phone_Number_Height)
                val step = resources.getDimension(R.dimen.step_Phone_Number_Height)
                DecreaseTextSize.decreaseTextSize(
                    maxHeight,
                    min,
                    step,
                    binding.userPhoneNumber,
                    s.toString()
                )
            }

            override fun afterTextChanged(s: Editable) {
                if (s.toString() != previousFormattedText) {
                    val util: PhoneNumberUtil = PhoneNumberUtil.getInstance()
                    try {
                        // With an empty default region, libphonenumber only parses numbers that
                        // start with + and a country code. Anything else throws
                        // NumberParseException and the text stays as typed.
                        val phone = util.parse(binding.userPhoneNumber.text.toString(), "")
                        // INTERNATIONAL format keeps the + and country code and separates digit
                        // groups with spaces.
                        previousFormattedText = util.format(
                            phone,
                            PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL
                        )
                        binding.userPhoneNumber.setText(previousFormattedText)
                        // Replacing the text resets the cursor, so it is moved back to the end.
                        binding.userPhoneNumber.setSelection(
                            binding.userPhoneNumber.text.toString().length
                        )
                    } catch (e: NumberParseException) {
                        e.printStackTrace()
                    }
                }
                // The view model always receives the number with all whitespace removed, whether
                // or not formatting succeeded. The trailing zeros are fixed placeholders.
                viewModel.onPhoneNumberTextChanged(s.toString().replace("\\s+".toRegex(), ""), 0, 0, 0)
            }
        })

        binding.rememberMeCheck.setOnCheckedChangeListener { _, isChecked -> viewModel.saveFunctionalDataSelection(isChecked) }
        binding.confirmPhone.setOnClickListener { viewModel.onDoneClick() }
    }

    override fun initActions(savedInstanceState: Bundle?) {
        EventTrackerUtils.logOpenPhoneNumberScreen()
        arguments?.let {
            // A missing "previousView" argument is logged as an empty string.
            val previousView = it.getString("previousView", "");
            viewModel.logStartLogin(previousView)
        }
        WelvitecEventTracker.getInstance().logEvent("LoginViewPhoneNumberScreen")
    }

    private fun setConfirmPhoneButton(isEnabled: Boolean) {
        binding.confirmPhone.isEnabled = isEnabled
        // A disabled button is shown at half opacity as well as ignoring clicks.
        binding.confirmPhone.alpha = if (isEnabled) 1.0f else 0.5f
    }

    private fun setupRememberMeCheckBox(shouldDisplayRememberCheckBox: Boolean) {
        binding.rememberMeCheck.visibility = if (shouldDisplayRememberCheckBox) View.VISIBLE else View.GONE
        binding.rememberMeText.visibility = if (shouldDisplayRememberCheckBox) View.VISIBLE else View.GONE
    }

    private fun openLoginSmsCodeFragment(phoneNumber: String) {
        val bundle = Bundle()
        bundle.putString(LoginSmsCodeFragment.ARG_PHONE_NUMBER, phoneNumber)
        arguments?.let {
            // putAll runs after putString, so an ARG_PHONE_NUMBER key already in the arguments
            // would replace the number set above.
            bundle.putAll(it)
        }
        mNavigationHandler.openFragment(LoginSmsCodeFragment::class.java, bundle)
    }

    private fun navigateToSmsAcquisitionScreen() {
        EventTrackerUtils.logSubmitPhoneNumber()
        // Disabling the field and the button prevents a second submission while navigation
        // happens.
        binding.userPhoneNumber.isEnabled = false
        setConfirmPhoneButton(false)
        // Strips the formatting spaces and any hyphens, so the next screen receives only the + and
        // digits the user entered.
        val phoneNumber = binding.userPhoneNumber.text.toString().replace("\\s+".toRegex(), "")
            .replace("-".toRegex(), "")

        openLoginSmsCodeFragment(phoneNumber)
    }
}
