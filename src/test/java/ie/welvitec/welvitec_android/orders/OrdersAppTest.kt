package ie.welvitec.welvitec_android.orders

import android.view.View
import ie.welvitec.welvitec_android.AppTest
import ie.welvitec.welvitec_android.R
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration

/** Steps the orders tests share: a basket filled from the menu, then placed as a cash order. */
@Config(qualifiers = "w480dp-h2400dp")
abstract class OrdersAppTest : AppTest() {

    /** Opens Bella Napoli from the list and adds [dishes] (no options) from its menu, then opens the basket from the menu. */
    protected fun fillBasket(vararg dishes: String) {
        // the restaurant's row, not a recent order of it
        tap("Pizza · Italian", prefix = true)
        // Each tap adds one, so a name given twice adds the dish twice.
        dishes.forEach { tap(it) }
        tap("View basket")
        // The basket must list every dish named.
        waitFor(*dishes)
    }

    /** The texts of the dialog shown last. */
    protected fun dialogTexts(): List<String> =
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { screenTexts(it.window!!.decorView) }.orEmpty()

    /** Moves the app's clock and the stand-in's on by [seconds]. */
    protected fun passTime(seconds: Long) {
        // Both clocks move: the backend's for its timed steps, the main looper's for the app's
        // delayed tasks.
        backend.advanceClock(seconds)
        // This runs every main-looper task due within the span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
    }

    protected fun placeOrder(vararg dishes: String) {
        fillBasket(*dishes)
        activity.findViewById<View>(R.id.placeOrder).performClick()
    }
}
