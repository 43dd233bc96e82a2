package ie.welvitec.welvitec_android

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.navigation.NavigationView
import ie.welvitec.welvitec_android.developer_options.ConfigurationDeveloperOptionsFragment
import ie.welvitec.welvitec_android.features.gdpr.view.UserDataSettingsActivity
import ie.welvitec.welvitec_android.features.main.model.AppConfigViewModel
import ie.welvitec.welvitec_android.features.main.model.ConnectionViewModel
import ie.welvitec.welvitec_android.features.main.model.MainActivityViewModel
import ie.welvitec.welvitec_android.features.main.model.NavigationViewModel
import ie.welvitec.welvitec_android.features.previous_orders.view.DeprecatedHistoryFragment
import ie.welvitec.welvitec_android.features.previous_orders.view.HistoryFragment
import ie.welvitec.welvitec_android.features.submitorder.domain.usecases.IsOrderStatusOnUseCase
import ie.welvitec.welvitec_android.fragment.BaseFragment
import ie.welvitec.welvitec_android.fragment.UserPhoneNumberFragment
import ie.welvitec.welvitec_android.fragment.Workflows
import ie.welvitec.welvitec_android.model.AppSettings
import ie.welvitec.welvitec_android.model.LocationSingleton
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The app's one activity: it fetches the app config, then opens the root screen, and hosts every
 * screen under its toolbar; the drawer leads to the main screens. The device's last known location,
 * once the location permission is granted, is where the user is.
 */
class MainActivity : AppCompatActivity(), NavigationHandler {

    private val mainActivityViewModel: MainActivityViewModel by viewModel()
    private val connectionViewModel: ConnectionViewModel by viewModel()
    private val appConfigViewModel: AppConfigViewModel by viewModel()
    private val navigationViewModel: NavigationViewModel by viewModel()
    private val isOrderStatusOnUseCase: IsOrderStatusOnUseCase by inject()

    lateinit var toolbar: Toolbar
        private set
    private lateinit var drawerLayout: DrawerLayout
    /**
     * Counts every screen opened and goes into its tag, so two screens of one class get distinct
     * back stack names; the third opened HistoryFragment would be "HistoryFragment_2".
     */
    private var openedFragments = 0
    /**
     * Back stack size at the last change, so setUpToolbar can tell a pop (a screen shown again)
     * from a push.
     */
    private var shownScreens = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        drawerLayout = findViewById(R.id.drawer_layout)
        findViewById<NavigationView>(R.id.navigation_view).setNavigationItemSelectedListener {
            drawerLayout.closeDrawer(GravityCompat.START)
            openScreen(it.itemId)
        }
        // Runs on every push and pop, including those from back presses and clearScreens.
        supportFragmentManager.addOnBackStackChangedListener { setUpToolbar() }

        connectionViewModel.onConnectedSuccess.observe(this) {
            // The consumed flag keeps an event from being handled again when LiveData redelivers
            // it to a new observer, as after recreation.
            if (!it.consumed) {
                it.consume()
                appConfigViewModel.updateAppConfig()
            }
        }
        connectionViewModel.onConnectedError.observe(this) {
            if (!it.consumed) {
                it.consume()
                showMessage(getString(R.string.No_Internet_Connection))
            }
        }
        appConfigViewModel.getAppConfigSuccess.observe(this) {
            // Only with an empty back stack: a later config fetch must not open the root over
            // screens already open.
            if (supportFragmentManager.backStackEntryCount == 0) {
                Workflows.openRootScreen(this, this, null)
            }
        }
        appConfigViewModel.getAppConfigFailure.observe(this) { showMessage(getString(it)) }
        mainActivityViewModel.getOnLogoutUser.observe(this) {
            if (!it.consumed) {
                it.consume()
                // Clears the session in the settings and saves it; the screens shown are not
                // changed here.
                AppSettings.getInstance().cookie = ""
                AppSettings.getInstance().userAccountDetails = null
                AppSettings.getInstance().save()
            }
        }

        mainActivityViewModel.checkIfUserShouldBeLoggedOut()
        mainActivityViewModel.handle3DSCallback(intent?.data?.toString())
        // Fine or coarse alone is enough; permission is requested only on a fresh start, not after
        // recreation.
        if (LOCATION_PERMISSIONS.any { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }) {
            readLocation()
        } else if (savedInstanceState == null) {
            ActivityCompat.requestPermissions(this, LOCATION_PERMISSIONS, REQUEST_LOCATION)
        }
        // After recreation the restored back stack stays, and no new connection check or config
        // fetch runs.
        if (savedInstanceState == null) {
            connectionViewModel.checkNetworkConnection()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Any grant counts, since coarse alone is enough for readLocation.
        if (requestCode == REQUEST_LOCATION && PackageManager.PERMISSION_GRANTED in grantResults) {
            readLocation()
        }
    }

    /** Hands the newest location a provider knows to LocationSingleton. */
    @SuppressLint("MissingPermission")
    private fun readLocation() {
        val locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
        // Enabled providers only; the fix with the latest time wins, and with none known the
        // location stays unset.
        locationManager.getProviders(true)
            .mapNotNull { locationManager.getLastKnownLocation(it) }
            .maxByOrNull { it.time }
            ?.let { LocationSingleton.getInstance().setLocation(it.latitude, it.longitude) }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A 3DS redirect can arrive here when this activity is reused, so its data URI is handled
        // here as well as in onCreate.
        mainActivityViewModel.handle3DSCallback(intent?.data?.toString())
    }

    override fun onResume() {
        super.onResume()
        mainActivityViewModel.onViewResumed()
    }

    private fun openScreen(itemId: Int): Boolean {
        when (itemId) {
            R.id.nav_restaurants -> Workflows.openRootScreen(this, this, null)
            // The history screen is chosen by whether order status is on; either one opens on top
            // of the current stack.
            R.id.nav_previous_orders -> openFragment(
                if (isOrderStatusOnUseCase()) HistoryFragment::class.java else DeprecatedHistoryFragment::class.java,
                Bundle()
            )
            R.id.nav_login -> openFragment(UserPhoneNumberFragment::class.java, Bundle())
            R.id.nav_data_settings -> startActivityForResult(Intent(this, UserDataSettingsActivity::class.java), REQUEST_DATA_SETTINGS)
            R.id.nav_developer_options -> openFragment(ConfigurationDeveloperOptionsFragment::class.java, Bundle())
            else -> return false
        }
        // True marks the drawer item as selected; an unknown item returns false and stays
        // unselected.
        return true
    }

    /** Opens the drawer: the root screen's toolbar button does this. */
    fun openDrawer() = drawerLayout.openDrawer(GravityCompat.START)

    /** Empties the back stack, so that the next screen opened is the root. */
    fun clearScreens() {
        // Immediate, so the stack is already empty when the caller opens the next screen; a null
        // name with INCLUSIVE pops every entry.
        supportFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    override fun openFragment(fragmentClass: Class<out Fragment>, args: Bundle?) {
        // Going through the fragment factory rather than a constructor honours any factory set on
        // the manager.
        val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, fragmentClass.name)
        fragment.arguments = args
        openFragment(fragment)
    }

    override fun openFragment(fragment: Fragment) {
        val tag = fragment.javaClass.simpleName + "_" + openedFragments++
        val transaction = supportFragmentManager.beginTransaction()
        // the screen below is hidden and paused; going back shows and resumes it again
        supportFragmentManager.findFragmentById(R.id.container)?.let {
            transaction.hide(it).setMaxLifecycle(it, Lifecycle.State.STARTED)
        }
        // The tag is also the back stack name, which closeFragment and getLastOpenedFragmentTag
        // rely on.
        transaction.add(R.id.container, fragment, tag).addToBackStack(tag).commit()
    }

    override fun closeFragment(fragment: Fragment) {
        // A screen without a tag has no back stack entry of that name, so nothing is popped.
        val tag = fragment.tag ?: return
        supportFragmentManager.popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    /**
     * The toolbar follows the screen on top. A BaseFragment sets it up once its view is made; shown
     * again on back, it does so again through onCreateOptionsMenu. Any other screen gets a back
     * arrow, its own title and its options menu in place of the screen's below.
     */
    private fun setUpToolbar() {
        // For example, 3 entries now after 4 at the last change is a pop, so the screen shown
        // again needs its toolbar set up again.
        val shownAgain = supportFragmentManager.backStackEntryCount < shownScreens
        shownScreens = supportFragmentManager.backStackEntryCount
        // With an empty container the toolbar is left as it is.
        val top = supportFragmentManager.findFragmentById(R.id.container) ?: return
        if (top !is BaseFragment) {
            BaseFragment.removeTitleViews(toolbar)
            toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material)
            toolbar.setNavigationOnClickListener { onBackPressed() }
        }
        // A BaseFragment just pushed sets up the toolbar once its view exists, so only other
        // screens or a pop rebuild the menu here.
        if (top !is BaseFragment || shownAgain) invalidateOptionsMenu()
    }

    /** The options menu is the toolbar's menu: made again, it is set up again for a BaseFragment on top. */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val top = supportFragmentManager.findFragmentById(R.id.container)
        // Skipped before the screen's view exists, since it sets up the toolbar itself once the
        // view is made.
        if (top is BaseFragment && top.view != null) top.initToolbar(toolbar)
        return super.onCreateOptionsMenu(menu)
    }

    override fun getLastOpenedFragmentTag(): String {
        val count = supportFragmentManager.backStackEntryCount
        // The entry name is the tag given in openFragment; an unnamed entry also gives "".
        return if (count == 0) "" else supportFragmentManager.getBackStackEntryAt(count - 1).name ?: ""
    }

    override fun setToolbarMode(mode: NavigationHandler.ToolbarMode) {
        val container = findViewById<FrameLayout>(R.id.container)
        val params = container.layoutParams as ViewGroup.MarginLayoutParams
        // OVERLAP puts the screen's top under the toolbar; NORMAL offsets the screen by the
        // toolbar height.
        params.topMargin = if (mode == NavigationHandler.ToolbarMode.OVERLAP) 0 else resources.getDimensionPixelSize(R.dimen.toolbar_height)
        container.layoutParams = params
        // shown again: a screen that hid it (the placed order) leaves it hidden for the screens after
        if (mode == NavigationHandler.ToolbarMode.NORMAL) toolbar.visibility = View.VISIBLE
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // With the drawer open, a back press only closes it.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START)
            return
        }
        // Reported before the screen may refuse to close, so refused back presses are tracked too.
        navigationViewModel.onBackButtonClicked(getLastOpenedFragmentTag())
        val top = supportFragmentManager.findFragmentById(R.id.container)
        // A BaseFragment returning false from goingToClose uses up the back press and stays open.
        if (top is BaseFragment && !top.goingToClose()) {
            return
        }
        // The last screen is never popped: the activity finishes instead, so back never leaves the
        // container empty.
        if (supportFragmentManager.backStackEntryCount <= 1) {
            finish()
        } else {
            supportFragmentManager.popBackStack()
        }
    }

    private fun showMessage(message: String) {
        MaterialDialog.Builder(this)
            .title(R.string.Alert)
            .content(message)
            .positiveText(android.R.string.ok)
            .show()
    }

    companion object {
        /**
         * Request codes; they only need to differ from each other.
         */
        private const val REQUEST_DATA_SETTINGS = 1
        private const val REQUEST_LOCATION = 2
        private val LOCATION_PERMISSIONS = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }
}
