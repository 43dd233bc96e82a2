package ie.welvitec.welvitec_android

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.material.textfield.TextInputLayout
import ie.welvitec.welvitec_android.features.addressinternational.view.DeliveryAddressFormFragment
import ie.welvitec.welvitec_android.features.manualaddressentry.view.ChangeTargetDeliveryAddressFragment
import ie.welvitec.welvitec_android.features.manualaddressentry.view.DeliveryAddressManuallyFragment
import ie.welvitec.welvitec_android.features.manualaddressentry.view.SearchDeliveryAddressFragment
import ie.welvitec.welvitec_android.fragment.restaurans.RestaurantsFragment
import ie.welvitec.welvitec_android.model.LocationSingleton
import com.google.gson.Gson
import ie.welvitec.welvitec_android.data.dto.deliveryaddressform.AddressFormRuleDto
import ie.welvitec.welvitec_android.features.addressinternational.domain.mappers.InputLengthRuleMapper
import ie.welvitec.welvitec_android.features.addressinternational.domain.mappers.PatternRuleMapper
import ie.welvitec.welvitec_android.features.addressinternational.domain.mappers.PredefinedRuleMapper
import ie.welvitec.welvitec_android.features.addressinternational.domain.mappers.RequiredRuleMapper
import ie.welvitec.welvitec_android.features.addressinternational.domain.mappers.RulesMapper
import ie.welvitec.welvitec_android.features.addressinternational.domain.model.AddressFormElement
import ie.welvitec.welvitec_android.features.addressinternational.domain.usecases.GetIsFormValidUseCase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** J11 and J12: delivery addresses by map pin, by search, the address form, the target address. */
class DeliveryAddressTest : AppTest() {

    @After
    fun forgetLocation() {
        // the singleton outlives the test
        LocationSingleton.getInstance().latitude = null
        LocationSingleton.getInstance().longitude = null
    }

    @Test
    fun pinOpensTheFilledFormWhichIsSavedOnlyWhenComplete() {
        // delivery only: a first start without a delivery address opens the map pin
        backend.setConfigFlag("PickupEnabled", false)
        LocationSingleton.getInstance().setLocation(53.3441, -6.266)
        launch()
        val form = nextOnPin()
        waitUntil("the form filled") { form.view?.findViewById<EditText>(R.id.streetEditText)?.text?.toString() == "Dame Street" }
        assertEquals("12", form.field(R.id.buildingEditText).text.toString())

        form.field(R.id.streetEditText).setText("")
        form.click(R.id.saveAddress)
        waitUntil("the street refused") { form.view!!.findViewById<TextInputLayout>(R.id.streetTextInputLayout).error != null }
        assertTrue(activity.lastOpenedFragmentTag.startsWith("DeliveryAddressFormFragment"))

        form.field(R.id.streetEditText).setText("Dame Street")
        form.click(R.id.saveAddress)
        waitUntil("the list for the saved address") { addressTitle().startsWith("Dame Street, 12") }
    }

    @Test
    fun searchedAddressIsSavedAndTheTargetAddressChanges() {
        backend.setConfigFlag("PickupEnabled", false)
        LocationSingleton.getInstance().setLocation(53.3262, -6.2653)
        launch()
        val pinForm = nextOnPin()
        waitUntil("the form filled") { "Rathmines Road Lower" in screenTexts() }
        pinForm.click(R.id.saveAddress)
        waitUntil("the list for Rathmines") { "Rathmines" in addressTitle() }
        assertEquals("Spice Route", firstRestaurant())

        // the address title: add a new address by searching for part of its street
        tap(addressTitle())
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
        waitUntil("both addresses") { screenTexts().count { "Dublin" in it } == 2 }
        tap(screenTexts().first { "Rathmines" in it })
        waitUntil("the list for Rathmines again") { "Rathmines" in addressTitle() && firstRestaurant() == "Spice Route" }
    }

    @Test
    fun formRulesCheckOnlyGivenValuesExceptRequired() {
        val rule = { type: String, extra: String -> "{\"Type\": \"$type\", $extra \"ErrorMessage\": \"$type\"}" }
        val elements = listOf(
            "State" to "[${rule("Required", "")}, ${rule("Predefined", "\"Values\": [\"CA\", \"NY\"],")}]",
            "ZipCode" to "[${rule("Pattern", "\"Pattern\": \"[0-9]{5}\",")}]",
            "Building" to "[${rule("InputLength", "\"MinLength\": 0, \"MaxLength\": 3,")}]"
        ).map { (name, rules) ->
            AddressFormElement(name, name, RulesMapper(InputLengthRuleMapper(), PatternRuleMapper(), PredefinedRuleMapper(), RequiredRuleMapper())
                .map(Gson().fromJson(rules, Array<AddressFormRuleDto>::class.java).toList()))
        }
        val errors = { fields: Map<String, String> -> GetIsFormValidUseCase().getErrors(elements, fields).mapValues { it.value.errorMessage } }

        assertEquals(mapOf("State" to "Required"), errors(mapOf("State" to " ", "ZipCode" to "", "Building" to "")))
        assertEquals(emptyMap<String, String>(), errors(mapOf("State" to "NY", "ZipCode" to "10001", "Building" to "12A")))
        assertEquals(
            mapOf("State" to "Predefined", "ZipCode" to "Pattern", "Building" to "InputLength"),
            errors(mapOf("State" to "XX", "ZipCode" to "1000", "Building" to "1234"))
        )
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
            activity.lastOpenedFragmentTag.startsWith(T::class.java.simpleName + "_") &&
                activity.supportFragmentManager.findFragmentByTag(activity.lastOpenedFragmentTag)?.view?.isShown == true
        }
        return activity.supportFragmentManager.findFragmentByTag(activity.lastOpenedFragmentTag) as T
    }

    private fun Fragment.field(id: Int): EditText = view!!.findViewById(id)

    private fun Fragment.click(id: Int) {
        view!!.findViewById<View>(id).performClick()
    }

    /** Taps the shown text, on the view under it that takes the tap. */
    private fun tap(text: String) {
        fun find(view: View): View? {
            if (!view.isShown) return null
            if (view is TextView && view.text.toString() == text) return view
            if (view is android.view.ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))?.let { return it }
            return null
        }
        var view: View? = find(activity.window.decorView) ?: throw AssertionError("no \"$text\" on ${screenTexts()}")
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        view!!.performClick()
    }

    /** The restaurant list's address title, once the list is the screen. */
    private fun addressTitle(): String {
        if (!activity.lastOpenedFragmentTag.startsWith(RestaurantsFragment::class.java.simpleName)) return ""
        return screenTexts(activity.toolbar).lastOrNull { "Dublin" in it } ?: ""
    }

    private fun firstRestaurant(): String? =
        screenTexts().firstOrNull { it in listOf("Bella Napoli", "Spice Route", "Harbour Food Court") }
}
