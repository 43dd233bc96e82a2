package ie.welvitec.welvitec_android.orders

import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ie.welvitec.welvitec_android.R
import ie.welvitec.welvitec_android.features.loyalty.view.LoyaltyDetailsFragment
import ie.welvitec.welvitec_android.features.submitorder.view.SubmitOrderFragment
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * J5, J6: placing the basket as an order and following it. The placed screen with the order status off
 * (DeprecatedSubmitOrderFragment) is checked on the way to PreviousOrdersTest's rating.
 */
class PlaceOrderTest : OrdersAppTest() {

    @Test
    fun placesTheBasketWithAVoucherAndFollowsItsStatus() {
        launch()
        fillBasket("Diavola", "Diavola")
        // Two Diavolas at €11.25 each make €22.50.
        waitFor("€22.50")
        applyVoucher("NOPE")
        waitUntil("the refusal") { "The voucher code NOPE is not valid" in dialogTexts() }
        // The refusal dialog is dismissed so it no longer covers the basket.
        ShadowDialog.getLatestDialog().dismiss()
        applyVoucher("WELCOME5")
        // €22.50 less the €5.00 voucher leaves €17.50.
        waitFor("-€5.00", "€17.50")
        activity.findViewById<TextView>(R.id.placeOrder).performClick()

        waitForScreen(SubmitOrderFragment::class.java)
        waitFor("Order received", "View receipt", "+353 1 555 0101", "-€5.00", "€17.50")
        // The same dish twice is two rows, not one row with a count.
        assertEquals(2, screenTexts().count { it == "Diavola" })
        // tapped right after placing, the receipt is not there yet: the button takes no tap
        val receipt = activity.findViewById<View>(R.id.viewReceipt)
        // Raw touches pass through the enabled check, whereas performClick would run the listener
        // even on a disabled view.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) receipt.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1f, 1f, 0))
        // One status step brings Accepted.
        passTime(statusStep)
        waitFor("Accepted")
        // Five seconds more and the receipt is ready.
        passTime(5)
        waitUntil("the receipt") { receipt.isEnabled }
        tap("View receipt")
        // The receipt opens as a link in another activity.
        assertTrue(shadowOf(activity).nextStartedActivity.dataString!!.startsWith("https://receipt.example/R"))
        // OK leads back to the list, its toolbar shown again
        tap("OK")
        openDrawerFromTheToolbar()
    }

    @Test
    fun earnsTheLoyaltyVoucherAfterThreeOrders() {
        launch()
        // Two orders fall short of the three, and each shows the progress offer.
        repeat(2) {
            placeOrder("Diavola")
            waitFor("Order 3 times and get 10% off your next order")
            tap("OK")
        }
        // The third order earns the voucher.
        placeOrder("Diavola")
        tap("View voucher")
        waitForScreen(LoyaltyDetailsFragment::class.java)
        waitUntil("the voucher code") { screenTexts().any { it.startsWith("LOYAL-") } }
        // turned, the screen made again still shows the voucher
        RuntimeEnvironment.setQualifiers("+land")
        // The activity is made again for the landscape configuration.
        controller.configurationChange().visible()
        waitUntil("the voucher code again") { screenTexts().any { it.startsWith("LOYAL-") } }
    }

    @Test
    fun cancelsACashOrderOnlyInsideItsCountdown() {
        launch()
        placeOrder("Diavola")
        waitFor("Order received")
        // the stand-in's clock alone passes the period: the app's countdown still offers the cancel
        backend.advanceClock(61)
        // The button's text goes on past these words.
        tap("Cancel order", prefix = true)
        // The backend refuses because its own period has passed.
        waitUntil("the refusal") { activity.getString(R.string.Sorry_the_order_can_not_be_canceled) in dialogTexts() }
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(DialogAction.POSITIVE).performClick()
        waitUntil("the basket") { activity.findViewById<TextView>(R.id.placeOrder)?.isShown == true }

        // Placed again and cancelled at once, inside the period, the order leads back to the
        // basket.
        activity.findViewById<TextView>(R.id.placeOrder).performClick()
        tap("Cancel order", prefix = true)
        waitUntil("the basket again") { activity.findViewById<TextView>(R.id.placeOrder)?.isShown == true }
        activity.findViewById<TextView>(R.id.placeOrder).performClick()
        waitFor("Order received")
        // the connection lost, the receipt can't come: the placed screen stays, View receipt off
        backend.stop()
        // Time passes with no connection.
        passTime(30)
        waitFor("Order received")
        assertFalse(activity.findViewById<View>(R.id.viewReceipt).isEnabled)
    }

    @Test
    @Config(qualifiers = "w480dp-h400dp")
    fun showsADishsOptionsInARowThatShowedAnotherDish() {
        launch()
        tap("Pizza · Italian", prefix = true)
        // Eight Diavolas fill more than the 400dp screen, so rows are reused on scroll.
        repeat(8) { tap("Diavola") }
        tap("Margherita")
        tap("Large")
        tap("Add to basket")
        tap("View basket")
        waitUntil("the basket") { activity.findViewById<View>(R.id.placeOrder) != null }
        activity.findViewById<View>(R.id.placeOrder).performClick()
        waitFor("Order placed")
        // scrolled down to the Margherita, its row one that showed a Diavola before
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // The list scrolls 100 px on each check until the Margherita's row is bound.
        waitUntil("the Margherita") { list.scrollBy(0, 100); "Margherita" in screenTexts(list) }
        // The reused row shows this dish's own option.
        assertTrue("Large" in screenTexts(list))
    }

    private fun applyVoucher(code: String) {
        // The code is typed into the field, and the confirm button reads it from there.
        activity.findViewById<TextView>(R.id.voucherCode).text = code
        activity.findViewById<TextView>(R.id.confirmVoucher).performClick()
    }

    /**
     * The seconds that move an order on by one status.
     */
    private val statusStep = 20L
}
