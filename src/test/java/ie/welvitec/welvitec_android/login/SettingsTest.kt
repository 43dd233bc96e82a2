package ie.welvitec.welvitec_android.login

import android.app.Activity
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.widget.SwitchCompat
import org.robolectric.RuntimeEnvironment
import ie.welvitec.welvitec_android.AppTest
import ie.welvitec.welvitec_android.R
import ie.welvitec.welvitec_android.WelvitecApplication
import ie.welvitec.welvitec_android.developer_options.ConfigurationDeveloperOptionsFragment
import ie.welvitec.welvitec_android.features.deliveryaddress.domain.model.CoordinatesDto
import ie.welvitec.welvitec_android.features.deliveryaddress.domain.model.DeliveryAddressDto
import ie.welvitec.welvitec_android.features.gdpr.view.UserDataSettingsActivity
import ie.welvitec.welvitec_android.features.manualaddressentry.view.DeliveryAddressManuallyFragment
import ie.welvitec.welvitec_android.fragment.LoginSmsCodeFragment
import ie.welvitec.welvitec_android.fragment.restaurans.RestaurantsFragment
import ie.welvitec.welvitec_android.model.AppSettings
import ie.welvitec.welvitec_android.model.net.DeliveryType
import ie.welvitec.welvitec_android.util.SharedPreferenceManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** J9 data-consent settings and J10 developer options, both opened from the drawer. */
class SettingsTest : AppTest() {

    private fun startApp() {
        launch()
        waitUntil("the restaurants") { "Bella Napoli" in screenTexts() }
    }

    /** Opens "Data settings" and starts the activity MainActivity asked for. */
    private fun openDataSettings(): UserDataSettingsActivity {
        open(R.id.nav_data_settings)
        // The drawer item starts the settings for a result, and Robolectric only records that, so
        // the test builds the activity from the same intent.
        val intent = shadowOf(activity).nextStartedActivityForResult.intent
        val settings = Robolectric.buildActivity(UserDataSettingsActivity::class.java, intent).setup().get()
        // The logo loads after setup, and the screen is ready once it has a drawable.
        waitUntil("the brand logo") { settings.findViewById<ImageView>(R.id.imageAppLogo).drawable != null }
        return settings
    }

    @Test
    fun dataConsentIsSavedAndReadBack() {
        startApp()
        var settings = openDataSettings()
        assertTrue("functional line shown with auto logout", settings.findViewById<CheckBox>(R.id.functionalCheck).isShown)
        settings.findViewById<CheckBox>(R.id.functionalCheck).isChecked = false
        settings.findViewById<CheckBox>(R.id.performanceCheck).isChecked = true
        // Saving finishes the activity with RESULT_OK.
        settings.findViewById<android.view.View>(R.id.saveButton).performClick()
        assertTrue(settings.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(settings).resultCode)

        // A new activity reads the saved choices back.
        settings = openDataSettings()
        assertFalse(settings.findViewById<CheckBox>(R.id.functionalCheck).isChecked)
        assertTrue(settings.findViewById<CheckBox>(R.id.performanceCheck).isChecked)
        // Accept all ticks every box, functional included, and saves them too.
        settings.findViewById<android.view.View>(R.id.buttonAcceptAll).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(settings).resultCode)
        assertTrue(openDataSettings().findViewById<CheckBox>(R.id.functionalCheck).isChecked)
    }

    @Test
    fun appliedDeveloperOptionsHoldAfterARestart() {
        startApp()
        assertEquals("nothing applied yet: the server's value", true, AppSettings.getInstance().appConfig.deliveryEnabled)
        // Delivery is left off and collection on, with the captcha disabled.
        applyDeveloperOptions(R.id.scCollectionEnabled, R.id.scDisplayDeliveryRestList, R.id.scDisplayCollectionRestList, R.id.disableCaptcha)
        waitForScreen(RestaurantsFragment::class.java)
        // a saved delivery location: the list would be for delivery there if delivery were on
        AppSettings.getInstance().deprecatedCurrentAddress = DeliveryAddressDto().apply {
            deliveryLocationId = 1; coordinates = CoordinatesDto(53.34, -6.26)
        }
        // The address is saved before the restart, so it is there when the app loads its settings
        // again.
        AppSettings.getInstance().save()

        restart()
        // The applied options outlive the restart.
        assertEquals(false, AppSettings.getInstance().appConfig.deliveryEnabled)
        assertEquals(true, AppSettings.getInstance().appConfig.pickupEnabled)
        val list = activity.supportFragmentManager.fragments.first { it is RestaurantsFragment }
        // With delivery off the list opens for pickup, even though a delivery location is saved.
        assertEquals(DeliveryType.PICKUP_TYPE.type, list.requireArguments().getInt(RestaurantsFragment.ARG_DELIVERY_TYPE))

        // captcha off: the login goes to the SMS code without asking for the captcha's site key
        open(R.id.nav_login)
        // The screen opens asynchronously, so the test polls until the field exists.
        waitUntil("the phone number screen") { activity.findViewById<EditText>(R.id.userPhoneNumber) != null }
        activity.findViewById<EditText>(R.id.userPhoneNumber).setText("+353851234567")
        activity.findViewById<android.view.View>(R.id.confirmPhone).performClick()
        waitUntil("the SMS code screen") { activity.supportFragmentManager.fragments.any { it is LoginSmsCodeFragment } }
        waitUntil("the code sent") { backend.lastSmsCode("+353851234567") != null }
        assertEquals("", SharedPreferenceManager.getInstance().captchaSiteKey)
    }

    @Test
    fun theRootScreenFollowsTheListSwitches() {
        startApp()
        // These switches are shared by both runs, and each run adds its own.
        val lists = intArrayOf(R.id.scDeliveryEnabled, R.id.scCollectionEnabled, R.id.scDisplayCollectionRestList)
        // Skip to delivery is on, with the delivery list shown.
        applyDeveloperOptions(*lists, R.id.scDisplayDeliveryRestList, R.id.scSkipToDeliveryList)
        // Opening the list again puts the new root in place.
        open(R.id.nav_restaurants)
        // skipped to delivery, which has no address yet: the map pin to set one
        waitForScreen(DeliveryAddressManuallyFragment::class.java)

        // With the delivery list hidden, the skip is not taken and the list opens.
        applyDeveloperOptions(*lists, R.id.scSkipToDeliveryList)
        open(R.id.nav_restaurants)
        waitForScreen(RestaurantsFragment::class.java)
    }

    /** Opens the developer options, switches on those given and off the others, and applies them. */
    private fun applyDeveloperOptions(vararg on: Int) {
        open(R.id.nav_developer_options)
        waitForScreen(ConfigurationDeveloperOptionsFragment::class.java)
        // Every switch is set, so one left out of [on] is switched off rather than kept as it was.
        for (id in listOf(R.id.scDeliveryEnabled, R.id.scCollectionEnabled, R.id.scDisplayDeliveryRestList,
                R.id.scDisplayCollectionRestList, R.id.scSkipToDeliveryList, R.id.scSkipToCollectionList, R.id.disableCaptcha)) {
            activity.findViewById<SwitchCompat>(id).isChecked = id in on
        }
        // Nothing takes effect until the toolbar's apply item is clicked.
        shadowOf(activity).clickMenuItem(R.id.apply)
    }

    /** The process ends and starts again: the Application loads the saved settings anew. */
    private fun restart() {
        // The old activity goes the whole way down, as when the process ends.
        controller.pause().stop().destroy()
        // Koin is stopped so the application's onCreate can start it again.
        stopKoin()
        // The singleton is dropped, so the restarted app builds it again.
        resetInstance(SharedPreferenceManager::class.java)
        (RuntimeEnvironment.getApplication() as WelvitecApplication).onCreate()
        // A new activity reaches the list as on a first start.
        startApp()
    }
}
