/*
 * Shows a consent screen with two checkboxes, functional and performance data, prefilled from
 * stored preferences, and writes the choices back through SharedPreferenceManager. The save button
 * stores the checkbox states as they are, while the accept-all button stores true for both; either
 * one sets RESULT_OK and finishes, so the calling screen only gets OK after something was written.
 * A view model's LiveData decides whether the functional checkbox and its text are shown. The view
 * binding exists only between onCreate and onDestroy, and the brand logo is loaded with Glide from
 * a configured URL.
 */
package ie.welvitec.welvitec_android.features.gdpr.view

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import ie.welvitec.welvitec_android.R
import ie.welvitec.welvitec_android.databinding.ActivityUserDataSettingsBinding
import ie.welvitec.welvitec_android.model.AppSettings
import ie.welvitec.welvitec_android.util.LanguageSelectHelper
import ie.welvitec.welvitec_android.util.SharedPreferenceManager
import org.koin.android.ext.android.inject

class UserDataSettingsActivity : AppCompatActivity() {

    private var _binding: ActivityUserDataSettingsBinding? = null
    /**
     * Throws a NullPointerException if used before onCreate inflates the layout or after onDestroy
     * clears it.
     */
    private val binding get() = _binding!!

    private val languageSelectHelper: LanguageSelectHelper by inject()
    private val userDataSettingsViewModel: UserDataSettingsViewModel by inject()

    val preferences  : SharedPreferenceManager = SharedPreferenceManager.getInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityUserDataSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        languageSelectHelper.forceSetAppSpecificLocale(this)
        setBrandLogoImage()
        setupSaveButtonClickListener()
        // Must run after the binding is inflated, since it writes the stored values straight into
        // the checkboxes.
        setupCheckBoxes()
        // Nothing is saved until the accept-all button is pressed.
        setupAcceptAllButtonClickListener()

        bindViewModel()
    }

    private fun bindViewModel(){
        // Passing the activity as owner means updates only arrive while it is started and stop on
        // destroy.
        userDataSettingsViewModel.shouldDisplayFunctionalCookiesInfo.observe(this) {
            handleDisplayFunctionalCookiesInfoVisibility(it)
        }
    }
    private fun handleDisplayFunctionalCookiesInfoVisibility(shouldDisplayFunctionalCookiesInfo: Boolean) {
        binding.functionalCheck.visibility = if(shouldDisplayFunctionalCookiesInfo) View.VISIBLE else View.GONE
        // Gives the same result as the line above: VISIBLE when true, GONE when false.
        binding.functionalText.visibility = if(!shouldDisplayFunctionalCookiesInfo) View.GONE else View.VISIBLE
    }


    private fun setBrandLogoImage() {
        val logoUrl = getBrandAppUrlLogo()
        // If the load fails, the launcher icon is shown instead. DiskCacheStrategy.ALL keeps the
        // downloaded image and its resized form on disk.
        Glide
            .with(this)
            .load(logoUrl)
            .apply(
                RequestOptions.errorOf(
                    ContextCompat.getDrawable(
                        this,
                        R.mipmap.ic_launcher
                    )
                )
            )
            .apply(
                RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)
            )
            .into(binding.imageAppLogo)
    }

    private fun getBrandAppUrlLogo(): String {
        val brandLogoUrl = AppSettings.getInstance().appConfig.brandLogoUrl
        val logoUrl = brandLogoUrl ?: ""
        // Query parameters are added only to a non-empty URL, so a missing config URL yields "".
        val params = if (logoUrl.isNotEmpty()) buildBrandLogoImageParams() else ""
        return "$logoUrl$params"
    }


    private fun buildBrandLogoImageParams(): String {
       // density is a Float, so at density 2.0 this gives 260.0 and the URL ends
       // "?h=260.0&w=260.0&q=75".
       val size =  130 * (resources.displayMetrics.density)
        return "?h=$size&w=$size&q=75"
    }

    private fun setupSaveButtonClickListener() {
        binding.saveButton.setOnClickListener {
            saveCheckBoxesSelection()
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    private fun saveCheckBoxesSelection() {
        preferences.saveFunctionalDataSelection(binding.functionalCheck.isChecked)
        preferences.savePerformanceDataSelection(binding.performanceCheck.isChecked)
    }

    private fun setupAcceptAllButtonClickListener() {
        binding.buttonAcceptAll.setOnClickListener {
            preferences.saveFunctionalDataSelection(true)
            preferences.savePerformanceDataSelection(true)
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    private fun setupCheckBoxes() {
        binding.functionalCheck.isChecked = preferences.functionalDataSelection
        // The performance box is prefilled from canLogUserEvents, not from a separately named
        // getter.
        binding.performanceCheck.isChecked = preferences.canLogUserEvents()
    }

    override fun onDestroy() {
        // Cleared before super.onDestroy so the view tree is not kept alive after the activity is
        // gone.
        _binding = null
        super.onDestroy()
    }


}
