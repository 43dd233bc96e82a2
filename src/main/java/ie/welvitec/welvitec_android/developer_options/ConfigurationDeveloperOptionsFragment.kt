/*
 * Lets a developer view and edit configuration flags held by the AppSettings singleton. When the
 * view is created, the fragment binds it with ButterKnife, turns on its options menu and copies
 * the current settings into switches. Tapping the Apply menu item copies the switch states back,
 * saves the settings and leaves the screen through back navigation. Nothing is persisted unless
 * Apply is tapped.
 */
package ie.welvitec.welvitec_android.developer_options

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment

import butterknife.ButterKnife
import butterknife.Unbinder

import ie.welvitec.welvitec_android.R
import ie.welvitec.welvitec_android.model.AppSettings

class ConfigurationDeveloperOptionsFragment : Fragment() {
    /**
     * Binding created in onViewCreated; it stays null until then and is released in onDestroyView.
     */
    private var mUnbinder: Unbinder? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passes false for attachToParent because the fragment framework attaches the returned
        // view itself.
        return layoutInflater.inflate(
            R.layout.fragment_configuration_developer_options,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without this flag, onCreateOptionsMenu is never called and the Apply item does not
        // appear.
        setHasOptionsMenu(true)

        mUnbinder = ButterKnife.bind(this, view)

        // Runs after the view exists, so the requireView calls inside it do not throw.
        initUI()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_apply, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the apply item saves; the method still returns super's result for every item, apply
        // included.
        if (item.itemId == R.id.apply) {
            applyDeveloperOptions()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // The activity may be null when the fragment is detached. Setting the title in onResume
        // restores it whenever the screen returns to the foreground.
        if (activity != null) {
            activity!!.title = "Configuration"
        }
    }

    /**
     * The comparisons with == true treat null flags as unchecked. For example, if deliveryEnabled
     * is null the switch shows off, and tapping Apply then stores false in place of null.
     */
    private fun initUI() {
        val appSettings = AppSettings.getInstance()

        val devAppConfig = appSettings.developerOptions.devAppConfig
        val scDeliveryEnabled =
            requireView().findViewById<SwitchCompat>(R.id.scDeliveryEnabled)
        scDeliveryEnabled.isChecked = devAppConfig.deliveryEnabled == true

        val scCollectionEnabled = requireView().findViewById<SwitchCompat>(R.id.scCollectionEnabled)
        scCollectionEnabled.isChecked = devAppConfig.pickupEnabled == true

        val scDisplayDeliveryRestList =
            requireView().findViewById<SwitchCompat>(R.id.scDisplayDeliveryRestList)
        scDisplayDeliveryRestList.isChecked = devAppConfig.displayDeliveryRestaurantListScreen == true

        val scDisplayCollectionRestList =
            requireView().findViewById<SwitchCompat>(R.id.scDisplayCollectionRestList)
        scDisplayCollectionRestList.isChecked = devAppConfig.displayPickupRestaurantListScreen == true

        val scSkipToDeliveryList =
            requireView().findViewById<SwitchCompat>(R.id.scSkipToDeliveryList)
        scSkipToDeliveryList.isChecked = appSettings.developerOptions.isSkipToDeliveryRestaurantsScreen()

        val scSkipToCollectionList =
            requireView().findViewById<SwitchCompat>(R.id.scSkipToCollectionList)
        scSkipToCollectionList.isChecked = appSettings.developerOptions.isSkipToPickupRestaurantsScreen()

        val disableCaptchaCheckbox = requireView().findViewById<SwitchCompat>(R.id.disableCaptcha)
        // The switch is inverted: checked means captcha is disabled, so isCaptchaEnabled true
        // shows as unchecked.
        disableCaptchaCheckbox.isChecked = !appSettings.developerOptions.isCaptchaEnabled
    }

    /**
     * Reads every switch again by id and writes into the devAppConfig object taken from the same
     * settings instance, so all edits land on that object before it is saved.
     */
    private fun applyDeveloperOptions() {
        val appSettings = AppSettings.getInstance()

        val devAppConfig = appSettings.developerOptions.devAppConfig

        val scDeliveryEnabled = requireView().findViewById<SwitchCompat>(R.id.scDeliveryEnabled)
        devAppConfig.deliveryEnabled = scDeliveryEnabled.isChecked

        val scCollectionEnabled = requireView().findViewById<SwitchCompat>(R.id.scCollectionEnabled)
        devAppConfig.pickupEnabled = scCollectionEnabled.isChecked

        val scDisplayDeliveryRestList =
            requireView().findViewById<SwitchCompat>(R.id.scDisplayDeliveryRestList)
        devAppConfig.setDisplayDeliveryRestaurantListScreen(scDisplayDeliveryRestList.isChecked)

        val scDisplayCollectionRestList =
            requireView().findViewById<SwitchCompat>(R.id.scDisplayCollectionRestList)
        devAppConfig.setDisplayPickupRestaurantListScreen(scDisplayCollectionRestList.isChecked)

        // Hands the edited config back to developerOptions through its setter once all four config
        // flags are set.
        appSettings.developerOptions.setDevAppConfig(devAppConfig)

        val scSkipToDeliveryList =
            requireView().findViewById<SwitchCompat>(R.id.scSkipToDeliveryList)
        appSettings.developerOptions.setSkipToDeliveryRestaurantsScreen(scSkipToDeliveryList.isChecked)

        val scSkipToCollectionList =
            requireView().findViewById<SwitchCompat>(R.id.scSkipToCollectionList)
        appSettings.developerOptions.setSkipToPickupRestaurantsScreen(scSkipToCollectionList.isChecked)

        val disableCaptchaCheckbox = requireView().findViewById<SwitchCompat>(R.id.disableCaptcha)
        // Same inversion as in initUI: a checked switch stores isCaptchaEnabled as false.
        appSettings.developerOptions.isCaptchaEnabled = !disableCaptchaCheckbox.isChecked

        // Called once, after every field is updated, so a single save holds all the changes.
        appSettings.save()

        if (activity != null) {
            // Closes the screen after saving, and only when an activity is attached.
            activity!!.onBackPressed()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The ?. call skips unbinding when onViewCreated never ran.
        mUnbinder?.unbind()
    }
}
