package ie.welvitec.welvitec_android

import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.material.textfield.TextInputLayout
import ie.welvitec.welvitec_android.features.addressinternational.view.DeliveryAddressFormFragment
import ie.welvitec.welvitec_android.features.manualaddressentry.view.ChangeTargetDeliveryAddressFragment
import ie.welvitec.welvitec_android.features.manualaddressentry.view.DeliveryAddressManuallyFragment
import ie.welvitec.welvitec_android.features.manualaddressentry.view.SearchDeliveryAddressFragment
import ie.welvitec.welvitec_android.fragment.restaurans.RestaurantsFragment
import ie.welvitec.welvitec_android.model.LocationSingleton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** J11 and J12: delivery addresses by map pin, by search, the address form, the target address (its rules: GetIsFormValidUseCaseTest). */
class DeliveryAddressTest : AppTest() {

    @After
    fun forgetLocation() {
        // the singleton outlives the test
        LocationSingleton.getInstance().latitude = null
        LocationSingleton.getInstance().longitude = null
    }

    @Test
    fun pinnedAndSearchedAddressesAreSavedOnlyWhenCompleteAndTheTargetAddressChanges() {
        // delivery only: a first start without a delivery address opens the map pin
        backend.setConfigFlag("PickupEnabled", false)
        // Set before launch, so the app has a location at its first start.
        LocationSingleton.getInstance().setLocation(53.3262, -6.2653)
        launch()
        // the form closed with back: the pin screen shows its title again
        nextOnPin()
        // Back from the form returns to the pin screen rather than closing it.
        activity.onBackPressed()
        waitUntil("the pin's title") { shownScreen is DeliveryAddressManuallyFragment && "Address" in screenTexts(activity.toolbar) }
        val pinForm = nextOnPin()
        // The form fills in after it opens, so the other fields are read only once the street
        // shows.
        waitUntil("the form filled") { pinForm.view?.findViewById<EditText>(R.id.streetEditText)?.text?.toString() == "Rathmines Road Lower" }
        assertEquals("25", pinForm.field(R.id.buildingEditText).text.toString())

        // the street is required: the form stays until it is given
        pinForm.field(R.id.streetEditText).setText("")
        pinForm.click(R.id.saveAddress)
        // The refusal shows as the field layout's error, while the screen stays on the form.
        waitUntil("the street refused") { pinForm.view!!.findViewById<TextInputLayout>(R.id.streetTextInputLayout).error != null }
        assertTrue(activity.lastOpenedFragmentTag.startsWith("DeliveryAddressFormFragment"))

        pinForm.field(R.id.streetEditText).setText("Rathmines Road Lower")
        pinForm.click(R.id.saveAddress)
        // Spice Route on top shows the list has loaded for Rathmines, not only that the title
        // changed.
        waitUntil("the list for Rathmines") { addressTitle().startsWith("Rathmines Road Lower, 25") && firstRestaurant() == "Spice Route" }

        // the address title: add a new address by searching for part of its street
        tap(addressTitle())
        // Read from the app's resources, so the label matches whatever language the test runs in.
        tap(screen<ChangeTargetDeliveryAddressFragment>().getString(R.string.address_add_new))
        val search = screen<SearchDeliveryAddressFragment>()
        search.field(R.id.searchAddress).setText("dame st")
        waitUntil("the suggestion") { screenTexts().any { it.startsWith("12 Dame Street") } }
        tap(screenTexts().first { it.startsWith("12 Dame Street") })
        val form = screen<DeliveryAddressFormFragment>()
        waitUntil("the form filled") { form.view?.findViewById<EditText>(R.id.streetEditText)?.text?.toString() == "Dame Street" }
        form.click(R.id.saveAddress)
        waitUntil("the list for Dame Street") { "Dame Street" in addressTitle() }
        waitUntil("the restaurants") { firstRestaurant() == "Bella Napoli" }

        // back to the first address as the target
        tap(addressTitle())
        screen<ChangeTargetDeliveryAddressFragment>()
        // Both saved addresses are in Dublin, so two such texts mean both rows are shown.
        waitUntil("both addresses") { screenTexts().count { "Dublin" in it } == 2 }
        tap(screenTexts().first { "Rathmines" in it })
        waitUntil("the list for Rathmines again") { "Rathmines" in addressTitle() && firstRestaurant() == "Spice Route" }
    }

    /** Next on the map pin screen (the camera at the user's location) opens the address form. */
    private fun nextOnPin(): DeliveryAddressFormFragment {
        val pin = screen<DeliveryAddressManuallyFragment>()
        var mapReady = false
        (pin.childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync { mapReady = true }
        waitUntil("the map") { mapReady }
        pin.click(R.id.btnNext)
        return screen()
    }

    private inline fun <reified T : Fragment> screen(): T {
        waitUntil(T::class.java.simpleName) {
            // The tag must start with the class name plus "_", so a class whose name prefixes
            // another's does not match; its view must also be shown.
            activity.lastOpenedFragmentTag.startsWith(T::class.java.simpleName + "_") &&
                shownScreen?.view?.isShown == true
        }
        return shownScreen as T
    }

    private fun Fragment.field(id: Int): EditText = view!!.findViewById(id)

    private fun Fragment.click(id: Int) {
        view!!.findViewById<View>(id).performClick()
    }

    /** The restaurant list's address title, once the list is the screen. */
    private fun addressTitle(): String {
        // Empty outside the restaurant list, so a title check cannot pass early on another screen.
        if (!activity.lastOpenedFragmentTag.startsWith(RestaurantsFragment::class.java.simpleName)) return ""
        // The last Dublin text in the toolbar is taken as the address title.
        return screenTexts(activity.toolbar).lastOrNull { "Dublin" in it } ?: ""
    }

    private fun firstRestaurant(): String? =
        screenTexts().firstOrNull { it in listOf("Bella Napoli", "Spice Route", "Harbour Food Court") }
}
