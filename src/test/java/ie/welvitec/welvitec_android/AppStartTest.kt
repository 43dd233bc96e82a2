package ie.welvitec.welvitec_android

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import com.google.android.material.navigation.NavigationView
import ie.welvitec.welvitec_android.developer_options.ConfigurationDeveloperOptionsFragment
import ie.welvitec.welvitec_android.features.previous_orders.view.HistoryFragment
import ie.welvitec.welvitec_android.fragment.UserPhoneNumberFragment
import ie.welvitec.welvitec_android.fragment.restaurans.RestaurantsFragment
import ie.welvitec.welvitec_android.model.AppSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream

/** J0: the app starts, fetches its config, shows the root screen, and its navigation reaches the screens. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest : AppTest() {

    @Test
    fun startsOnTheRestaurantListAndNavigates() {
        launch()
        waitUntil("the restaurants") { "Bella Napoli" in screenTexts() }
        // Checked only after the list shows, so the config fetch has had its time.
        assertNotNull("the app config is saved", AppSettings.getInstance().appConfig)
        // Printed to the test output, to read when a later assertion fails.
        println("Screen: " + screenTexts())
        saveScreenshot()

        val navigation = activity.findViewById<NavigationView>(R.id.navigation_view).menu
        // Checks the order and titles of the items, not just their presence.
        assertEquals(
            listOf("Restaurants", "Previous orders", "Log in", "Data settings", "Developer options"),
            (0 until navigation.size()).map { navigation.getItem(it).title.toString() }
        )
        // Restaurants comes last, so each waitForScreen needs a real change of screen and the tour
        // ends on the start screen.
        for ((item, screen) in listOf(
            R.id.nav_previous_orders to HistoryFragment::class.java,
            R.id.nav_login to UserPhoneNumberFragment::class.java,
            R.id.nav_developer_options to ConfigurationDeveloperOptionsFragment::class.java,
            R.id.nav_restaurants to RestaurantsFragment::class.java
        )) {
            open(item)
            waitForScreen(screen)
        }
    }

    private fun saveScreenshot() {
        val decor = activity.window.decorView
        // Measured and laid out at a fixed 480x800 first, so the picture does not depend on the
        // default display size.
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        decor.layout(0, 0, 480, 800)
        val bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        // A relative path, under the directory the tests run in. PNG is lossless, so the quality
        // of 100 has no effect.
        FileOutputStream(File("target/screenshot.png")).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
