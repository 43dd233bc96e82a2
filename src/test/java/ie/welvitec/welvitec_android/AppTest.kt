package ie.welvitec.welvitec_android

import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.google.android.material.navigation.NavigationView
import ie.welvitec.stubs.StandInBackend
import ie.welvitec.welvitec_android.data.db.DaoServiceFactory
import ie.welvitec.welvitec_android.model.Basket
import ie.welvitec.welvitec_android.util.SharedPreferenceManager
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration

/**
 * Runs the app as a person would: the stand-in backend on the port BuildConfig.DOMAIN names, then
 * MainActivity started by Robolectric (the Application from the manifest first).
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    protected lateinit var backend: StandInBackend
    protected lateinit var controller: ActivityController<MainActivity>
    protected val activity: MainActivity get() = controller.get()

    /** What the app's main thread threw and did not catch: on a device, the app's end. */
    private var crash: Throwable? = null

    @Before
    fun startBackend() {
        // The test thread is the main looper thread, so its uncaught exceptions are recorded here
        // and rethrown by waitUntil.
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crash = e }
        // Only the port of DOMAIN is used; the backend listens there so the app's calls reach it.
        backend = StandInBackend.start(java.net.URI(BuildConfig.DOMAIN).port)
    }

    @After
    fun stopApp() {
        // Only when the test launched the activity; pause, stop, destroy follow the lifecycle
        // order.
        if (::controller.isInitialized) controller.pause().stop().destroy()
        backend.stop()
        // Stopped so the next test's Application can start Koin again; starting it twice throws.
        stopKoin()
        // The basket singleton outlives the test, so its items are cleared.
        Basket.getInstance().clearBasket()
        // a new process each test: the app-wide singles built on the last test's Application go
        resetInstance(DaoServiceFactory::class.java)
        resetInstance(SharedPreferenceManager::class.java)
    }

    protected fun launch(): MainActivity {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        return activity
    }

    /** Lets posted work, network answers and coroutines run until [condition] holds (30 s at most). */
    protected fun waitUntil(what: String, condition: () -> Boolean) {
        // A wall-clock deadline, because the looper's clock only moves by the idled 20 ms steps.
        val end = System.currentTimeMillis() + 30_000
        while (true) {
            // the app's clock moves on with the wait, so its animations and timers run too
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            // Checked before the condition, so a crash fails the test even when the screen already
            // looks right.
            crash?.let { throw AssertionError("the app crashed", it) }
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what; screen: ${screenTexts()}")
            // Gives background threads, such as network and the backend, real time to answer.
            Thread.sleep(20)
        }
    }

    /** Waits until [texts] are all on screen. */
    protected fun waitFor(vararg texts: String) =
        waitUntil(texts.joinToString()) { screenTexts().containsAll(texts.toList()) }

    /** The screen opened last. */
    protected val shownScreen: Fragment? get() = activity.supportFragmentManager.findFragmentByTag(activity.lastOpenedFragmentTag)

    /** Waits until the screen opened last is a [screen]. */
    protected fun waitForScreen(screen: Class<*>) =
        waitUntil(screen.simpleName) { activity.lastOpenedFragmentTag.startsWith(screen.simpleName) }

    /** Taps the first shown view holding [text] (or the clickable view around it), once it is shown. */
    protected fun tap(text: String, prefix: Boolean = false) {
        waitUntil(text) { findText(activity.window.decorView, text, prefix) != null }
        var view: View = findText(activity.window.decorView, text, prefix)!!
        // Climbs to the nearest ancestor with a click listener; with none, the root view is
        // clicked.
        while (!view.hasOnClickListeners() && view.parent is View) view = view.parent as View
        view.performClick()
    }

    private fun findText(view: View, text: String, prefix: Boolean): View? {
        // A hidden view ends the search of its whole subtree.
        if (!view.isShown) return null
        // With prefix, "12 Dame" matches "12 Dame Street, Dublin".
        if (view is TextView && (view.text.toString() == text || prefix && view.text.startsWith(text))) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findText(view.getChildAt(i), text, prefix)?.let { return it }
        return null
    }

    /** Opens the drawer's [item]. */
    protected fun open(item: Int) {
        // Acts on the menu item directly, without opening the drawer.
        activity.findViewById<NavigationView>(R.id.navigation_view).menu.performIdentifierAction(item, 0)
    }

    /** Taps the toolbar's drawer button once it shows, and waits for the drawer to open. */
    protected fun openDrawerFromTheToolbar() {
        val toolbar = activity.toolbar
        waitUntil("the drawer button") { toolbar.isShown && toolbar.navigationIcon is DrawerArrowDrawable }
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }
            .first { it is ImageButton && it.drawable === toolbar.navigationIcon }.performClick()
        val drawer = activity.findViewById<DrawerLayout>(R.id.drawer_layout)
        // computeScroll is the frame that moves the drawer along
        waitUntil("the drawer") { drawer.computeScroll(); drawer.isDrawerOpen(GravityCompat.START) }
    }

    /** The texts on screen, in layout order. */
    protected fun screenTexts(root: View = activity.window.decorView): List<String> {
        val texts = mutableListOf<String>()
        fun walk(view: View) {
            if (!view.isShown) return
            // Blank texts are left out; the walk is depth first, parent before children.
            if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(root)
        return texts
    }

    /** Drops the app-wide single of [type], as a new process would not have it. */
    protected fun resetInstance(type: Class<*>) {
        // The type needs a static field named instance, or NoSuchFieldException is thrown.
        val field = type.getDeclaredField("instance")
        field.isAccessible = true
        // The null receiver works because the field is static.
        field.set(null, null)
    }
}
