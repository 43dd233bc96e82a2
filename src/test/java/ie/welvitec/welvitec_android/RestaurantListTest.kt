package ie.welvitec.welvitec_android

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.ListView
import androidx.lifecycle.ViewModelProvider
import ie.welvitec.welvitec_android.data.api.AddressRestService
import ie.welvitec.welvitec_android.data.dto.deliveryaddressform.DeliveryLocationFormDto
import ie.welvitec.welvitec_android.features.addressinternational.domain.usecases.GetSavedDeliveryLocationsUseCase
import ie.welvitec.welvitec_android.features.deliveryaddress.domain.model.CoordinatesDto
import ie.welvitec.welvitec_android.features.menu.view.menu.MenuFragment
import ie.welvitec.welvitec_android.fragment.TypeCuisineFragment
import ie.welvitec.welvitec_android.fragment.restaurans.RestaurantsFragment
import ie.welvitec.welvitec_android.view_model.DeliveryAddressViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J1: the restaurant list for a delivery location or for collection, its cuisine filter, skip-to-restaurant. */
class RestaurantListTest : AppTest() {

    @Test
    fun deliveryListFiltersByCuisineAndOpensARestaurant() {
        launch()
        // Central Dublin lies inside the delivery zones of both Bella Napoli and Spice Route.
        openListForDeliveryTo("Dame Street", 53.3441, -6.2660)
        // the address is the title
        waitUntil("the delivery restaurants") { "Spice Route" in screenTexts() && screenTexts().any { "Dame Street" in it } }
        // A pickup-only restaurant is left out of a delivery list.
        assertFalse("a pickup-only restaurant", "Harbour Food Court" in screenTexts())

        chooseCuisine("Indian")
        // The filter applies after the picker closes, so the test waits for the list to change.
        waitUntil("the filtered list") { "Bella Napoli" !in screenTexts() }
        assertTrue("Spice Route" in screenTexts())
        chooseCuisine("Sushi")
        // Harbour Food Court is the Sushi restaurant but offers pickup only, so the delivery list
        // filtered to Sushi is empty.
        waitUntil("the empty state") { "No results found" in screenTexts() }
        chooseCuisine("All cuisines")
        waitFor("Bella Napoli", "Spice Route")

        tap("Bella Napoli")
        waitForScreen(MenuFragment::class.java)

        // the connection lost, the list opened again says so in place of its loading rows
        backend.stop()
        open(R.id.nav_restaurants)
        waitUntil("the error") {
            // Only the list's own texts count, so the message must stand in its rows and not
            // elsewhere on screen.
            activity.getString(R.string.No_Internet_Connection) in screenTexts(activity.findViewById(R.id.rvRestaurants))
        }
    }

    @Test
    fun collectionListAndSkipToTheOnlyRestaurantThatDelivers() {
        // the device is at Harbour Food Court
        val app = RuntimeEnvironment.getApplication()
        // The permission is granted before launch, so the app can read the simulated fix when the
        // list opens.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java))
            .simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 53.3480; longitude = -6.2390 })
        launch()
        // Distances are measured from the device, which stands at Harbour Food Court: hence 0.0
        // km.
        waitFor("Bella Napoli", "Pizza · Italian · 1.8 km", "Harbour Food Court", "Sushi · Burgers · 0.0 km")
        assertFalse("a delivery-only restaurant", "Spice Route" in screenTexts())

        // Drumcondra is inside Bella Napoli's delivery zone only
        openListForDeliveryTo("Drumcondra Road Upper", 53.3702, -6.2561)
        // Only one restaurant delivers there, so the list is skipped and its menu opens.
        waitForScreen(MenuFragment::class.java)
        waitUntil("Bella Napoli's menu") { "Margherita" in screenTexts() }
        activity.onBackPressed()
        // its toolbar button is the list's again: it opens the drawer
        waitFor("Bella Napoli")
        openDrawerFromTheToolbar()
    }

    /** Saves a delivery location and makes it the target address as the address screens do: the list follows it. */
    private fun openListForDeliveryTo(street: String, latitude: Double, longitude: Double) {
        // as the user would, from the list's address title
        waitForScreen(RestaurantsFragment::class.java)
        // data!! fails the test here if the server returns no location.
        val location = runBlocking {
            getKoin().get<AddressRestService>().submitDeliveryLocation(DeliveryLocationFormDto(null,
                mapOf("Street" to street, "Building" to "12", "Town" to "Dublin"), CoordinatesDto(latitude, longitude), "IE", ""))
        }.data!!
        // Saved locations are read again first, so the new one is among them when it becomes the
        // target.
        runBlocking { getKoin().get<GetSavedDeliveryLocationsUseCase>().invoke() }
        // Keyed to the activity, so any screen asking the activity's store gets this same
        // instance.
        ViewModelProvider(activity).get(DeliveryAddressViewModel::class.java).setTargetDeliveryAddressId(location.deliveryLocationId)
    }

    private fun chooseCuisine(name: String) {
        // the picker opens once the cuisine types have come: tapped until it does
        waitUntil("the cuisine picker") {
            // The picker's tag starts with its class's simple name.
            val open = activity.lastOpenedFragmentTag.startsWith(TypeCuisineFragment::class.java.simpleName)
            // It is clicked only while closed, so a late open is not followed by a second picker.
            if (!open) activity.findViewById<View>(R.id.butTypeCuisine).performClick()
            open
        }
        val list = activity.findViewById<ListView>(R.id.lvCuisines)
        // first throws if no row has this name, which fails the test.
        val position = (0 until list.adapter.count).first { list.adapter.getItem(it) == name }
        // performItemClick runs the list's item listener as a real tap would.
        list.performItemClick(list.adapter.getView(position, null, list), position, list.adapter.getItemId(position))
        // The null check covers the moment the list is not yet back in the layout.
        waitUntil("the list again") { activity.findViewById<View>(R.id.rvRestaurants)?.isShown == true }
    }
}
