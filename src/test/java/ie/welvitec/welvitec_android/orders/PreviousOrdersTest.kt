package ie.welvitec.welvitec_android.orders

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import org.robolectric.shadows.ShadowDialog
import ie.welvitec.welvitec_android.R
import android.widget.RadioButton
import androidx.lifecycle.ViewModelProvider
import ie.welvitec.welvitec_android.features.basket.view.BasketFragment
import ie.welvitec.welvitec_android.features.previous_orders.view.OrderFragmentPepesOnStatusOff
import ie.welvitec.welvitec_android.features.submitorder.view.DeprecatedSubmitOrderFragment
import ie.welvitec.welvitec_android.view_model.ReloadOrderViewModel
import ie.welvitec.welvitec_android.features.previous_orders.view.OrderFragment
import ie.welvitec.welvitec_android.fragment.restaurans.RestaurantsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** J4, J7: the order history, an order's details, reorder and rating; J5: the placed screen with the order status off. */
class PreviousOrdersTest : OrdersAppTest() {

    private fun placeAndReturn(vararg dishes: String) {
        placeOrder(*dishes)
        waitFor("Order received")
        // OK leaves the placed screen, so the next order or menu tap starts from a settled screen.
        tap("OK")
    }

    @Test
    fun listsOrdersNewestFirstAndReordersFromTheDetails() {
        launch()
        placeAndReturn("Diavola")
        placeAndReturn("Diavola", "Diavola")
        open(R.id.nav_previous_orders)
        waitUntil("both orders, newest first") {
            // Rows that name the cash payment begin with their total, so the order of these totals
            // shows newest first. The two totals differ by €11.00, one Diavola.
            screenTexts().filter { it.contains("Cash •") }.map { it.substringBefore(" ") } == listOf("€22.50", "€11.50")
        }
        // The row's text begins with the total and goes on, hence the prefix match.
        tap("€22.50", prefix = true)
        waitForScreen(OrderFragment::class.java)
        waitFor("Processing fee", "€0.50", "Total", "€22.50")
        tap("Reorder")
        waitForScreen(BasketFragment::class.java)
        waitFor("€22.50")
        assertEquals(2, screenTexts().count { it == "Diavola" })

        // the connection lost, the details shown again and their reorder fail: the details stay
        backend.stop()
        activity.onBackPressed()
        waitForScreen(OrderFragment::class.java)
        // The basket now holds the first reorder, so this reorder asks before clearing it. Its
        // positive button starts the call to the stopped backend.
        tap("Reorder")
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(DialogAction.POSITIVE).performClick()
        // A failed call gives nothing on screen to wait for, so the test lets time pass before it
        // looks at the screen.
        waitAWhile()
        // Fragment tags begin with the class's simple name.
        assertTrue(activity.lastOpenedFragmentTag.startsWith(OrderFragment::class.java.simpleName))
    }

    @Test
    fun reordersARecentOrderFromTheRestaurantList() {
        launch()
        placeAndReturn("Diavola", "Diavola")
        // something in the basket: the reorder asks before it clears it
        tap("Pizza · Italian", prefix = true)
        // Cola puts something in the basket before the reorder.
        tap("Cola")
        activity.onBackPressed()
        tap("Reorder")
        waitUntil("the question") { dialogTexts().isNotEmpty() }
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(DialogAction.POSITIVE).performClick()
        waitForScreen(BasketFragment::class.java)
        waitFor("€22.50")
        assertEquals(2, screenTexts().count { it == "Diavola" })
        // The reorder replaced the basket rather than adding to it.
        assertTrue("Cola" !in screenTexts())

        // the connection lost, the reorder fails and the list stays
        activity.onBackPressed()
        waitForScreen(RestaurantsFragment::class.java)
        backend.stop()
        tap("Reorder")
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(DialogAction.POSITIVE).performClick()
        waitAWhile()
        assertTrue(activity.lastOpenedFragmentTag.startsWith(RestaurantsFragment::class.java.simpleName))
    }

    @Test
    fun ratesAnOrderWithTheStatusOffAndShowsTheRatingWhenOpenedAgain() {
        // This is set before launch, so the config the app loads already has the status off.
        backend.setConfigFlag("OrderStatusEnabled", false)
        launch()
        placeOrder("Diavola", "Diavola")
        // the placed screen shows the same order as with the status on
        waitForScreen(DeprecatedSubmitOrderFragment::class.java)
        waitFor("€22.50")
        assertEquals(2, screenTexts().count { it == "Diavola" })
        // OK empties the basket, so the reorder below asks nothing
        tap("OK")
        waitForScreen(RestaurantsFragment::class.java)
        open(R.id.nav_previous_orders)
        tap("€22.50")
        waitForScreen(OrderFragmentPepesOnStatusOff::class.java)
        // findViewById gives null until the details are laid out, hence the null-safe check inside
        // the wait.
        waitUntil("the smileys") { activity.findViewById<RadioButton>(R.id.radioHappy)?.isShown == true }
        activity.findViewById<RadioButton>(R.id.radioHappy).performClick()
        // The activity-scoped instance, so the test can wait on the order it holds rather than on
        // a view.
        val reloaded = ViewModelProvider(activity).get(ReloadOrderViewModel::class.java)
        // radioHappy sends the rating 2.
        waitUntil("the rating sent") { reloaded.previousOrder?.userRating == 2 }
        open(R.id.nav_previous_orders)
        tap("€22.50")
        waitForScreen(OrderFragmentPepesOnStatusOff::class.java)
        // the new details screen's smiley, not the one on the screen left below
        waitUntil("the rating shown") { shownScreen?.view?.findViewById<RadioButton>(R.id.radioHappy)?.isChecked == true }
        // back from the reorder's basket, the details name the restaurant again, before the order is loaded again
        tap("Reorder")
        waitForScreen(BasketFragment::class.java)
        activity.onBackPressed()
        waitForScreen(OrderFragmentPepesOnStatusOff::class.java)
        assertEquals("Bella Napoli", activity.toolbar.title)
    }

    /** Lets the app run for two seconds, long enough for a refused connection to be answered. */
    private fun waitAWhile() {
        val end = System.currentTimeMillis() + 2_000
        waitUntil("two seconds") { System.currentTimeMillis() > end }
    }

    @Test
    fun showsTheEmptyViewWithoutOrders() {
        launch()
        // from the root screen, once the app's config (which history screen) is loaded
        waitForScreen(RestaurantsFragment::class.java)
        open(R.id.nav_previous_orders)
        waitFor(activity.getString(R.string.layout_history_empty))
    }
}
