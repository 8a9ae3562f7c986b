/*
 * Runs the main screen: a side drawer, a home toolbar and a default toolbar around a navigation
 * host whose destination changes on drawer taps, intent extras, view-model flows and back presses.
 * onCreate inflates the binding, then initViews runs the setup steps in a fixed order. The nav
 * controller is built first because most later steps navigate with it. setupDrawer assigns
 * drawerLayout, which checkFirstRun and the back callback use later. The drawer's action views
 * show the session driver's name and balance and are refreshed whenever the menu-state flow emits
 * true. The destination and menu listeners are attached from onResume rather than onCreate.
 */
package com.driver.baarnet.ui.main.activity

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.PersistableBundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.net.toUri
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.onNavDestinationSelected
import androidx.navigation.ui.setupWithNavController
import app.view.base.BaseView
import com.driver.baarnet.R
import com.driver.baarnet.data.remote.call.CallResult
import com.driver.baarnet.ui.softwareHealth.dialog.SoftwareHealthDialogFragment
import com.driver.baarnet.util.dialNumber
import com.driver.baarnet.util.dpToPx
import com.driver.baarnet.util.formatNumber
import com.driver.baarnet.viewModel.main.MainViewModel
import com.driver.baarnet.viewModel.option.OptionViewModel
import session.SessionManager
import app.binding.ActivityMainBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import message.MessageType
import span.CustomTypefaceSpan
import kotlin.math.abs

@AndroidEntryPoint
class MainActivity : MainActivityBase(), BaseView {
    /**
     * Both view models come from viewModels, so they are scoped to this activity and survive
     * configuration changes.
     */
    private val mainViewModel by viewModels<MainViewModel>()
    private val optionViewModel by viewModels<OptionViewModel>()

    private lateinit var binding: ActivityMainBinding
    private lateinit var drawerLayout: DrawerLayout
    private lateinit var actionBarDrawerToggle: ActionBarDrawerToggle
    private lateinit var navController: NavController
    private lateinit var appBarConfiguration: AppBarConfiguration
    /**
     * Set by the first back press on home and cleared by a runnable posted two seconds later; a
     * press while it is true finishes the activity.
     */
    private var isBackPressedOnce = false

    /**
     * Builds the context from a copy of the configuration with fontScale forced to 1.0, so
     * sp-sized text ignores the user's system font-size setting.
     */
    override fun attachBaseContext(newBase: Context) {
        val configuration = Configuration(newBase.resources.configuration)
        configuration.fontScale = 1.0f
        super.attachBaseContext(newBase.createConfigurationContext(configuration))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        initViews()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Replaces the stored intent so handleIntentExtras reads the new extras, not those the
        // activity was first started with.
        setIntent(intent)
        handleIntentExtras()
    }

    override fun onResume() {
        super.onResume()

        // The home entry stays hidden in the drawer; this runs on every resume, after
        // setupWithNavController has attached the menu.
        binding.navView.menu.findItem(R.id.home_fragment).isVisible = false
        // navController is lateinit; the isInitialized check keeps this from throwing if resume
        // runs before setupNavController.
        if (::navController.isInitialized) setupNavigation()
    }

    override fun onRestoreInstanceState(
        savedInstanceState: Bundle?,
        persistentState: PersistableBundle?
    ) {
        super.onRestoreInstanceState(savedInstanceState, persistentState)
        // Rebuilds the controller, the app-bar configuration and the nav-view binding after state
        // is restored through this overload.
        setupNavController()
    }

    override fun onRetry() {}

    override fun getViewContext(): Context = this

    /**
     * setupNavController must come first because setupDrawer, the observers, the extras handling
     * and the back callback all reach navController or drawerLayout.
     */
    private fun initViews() {
        setupNavController()
        setupDrawer()
        observeDrawerUpdates()
        openWalletObserve()
        openCargoBoardObserve()
        checkFirstRun()
        handleIntentExtras()
        setupBackPress()
        setupClickListeners()
    }

    private fun setupNavController() {
        // The cast throws if the view with that id is missing or is not a NavHostFragment.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController

        // Setup the AppBarConfiguration from the navigation graph
        appBarConfiguration = AppBarConfiguration(navController.graph)

        // Setup NavigationView with the NavController
        binding.navView.setupWithNavController(navController)
    }

    private fun setupDrawer() {
        drawerLayout = binding.drawerLayout

        // Create ActionBarDrawerToggle
        actionBarDrawerToggle = ActionBarDrawerToggle(
            this,
            drawerLayout,
            R.string.nav_open,
            R.string.nav_close
        )

        // Registered as a listener so the toggle's indicator follows the drawer; syncState then
        // matches it to the drawer's current open state.
        drawerLayout.addDrawerListener(actionBarDrawerToggle)
        actionBarDrawerToggle.syncState()

        // Enable the Up button for toolbar
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Set drawer lock mode
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)

        val font = ResourcesCompat.getFont(this, R.font.iran_sans_medium)

        // Every menu item with a non-empty title is rewrapped in a SpannableString whose typeface
        // span covers the whole title; items with null or empty titles keep their plain title.
        for (index in 0 until binding.navView.menu.size()) {
            val item = binding.navView.menu.getItem(index)
            if (!item.title.isNullOrEmpty()) {
                val title = SpannableString(item.title)
                title.setSpan(
                    CustomTypefaceSpan("", font!!),
                    0,
                    title.length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                item.title = title
            }
        }

        // Fills the profile and wallet action views once at startup; later refreshes come from
        // observeDrawerUpdates.
        updateDrawerValue()
    }

    private fun setupNavigation() {
        // Listen for fragment changes to update toolbar
        navController.addOnDestinationChangedListener { _, destination, _ ->
            val navHostFragment = findViewById<FrameLayout>(R.id.nav_host_fragment)
            val params = navHostFragment.layoutParams as FrameLayout.LayoutParams

            if (destination.id == R.id.home_fragment) {
                binding.homeToolbar.visibility = View.VISIBLE
                binding.defaultToolbar.root.visibility = View.GONE

                // On home the host gets a 60 dp top margin so its content starts below the home
                // toolbar.
                params.setMargins(0, 60f.dpToPx(), 0, 0)
                navHostFragment.layoutParams = params
            } else {
                binding.homeToolbar.visibility = View.GONE
                binding.defaultToolbar.root.visibility = View.VISIBLE
                // Other destinations show the default toolbar with the destination's label as its
                // title.
                binding.defaultToolbar.titleText.text = destination.label
            }
        }

        // Handle drawer item selection
        binding.navView.setNavigationItemSelectedListener { menuItem ->
            binding.drawerLayout.closeDrawers()

            // The when yields the destination id to navigate to; items handled here (support,
            // terms, software health) return true from the lambda early, so the navigate call
            // below is skipped for them.
            val menuItemId = when (menuItem.itemId) {
                R.id.support -> {
                    callToSupport()
                    return@setNavigationItemSelectedListener true
                }

                R.id.terms -> {
                    // The terms event runs in its own coroutine. The browser opens without waiting
                    // for it.
                    lifecycleScope.launch {
                        mainViewModel.reportTermsAndConditionsEvent()
                    }

                    val url = "https://courier-app.example/terms/courier"
                    val i = Intent(Intent.ACTION_VIEW)
                    i.data = url.toUri()
                    startActivity(i)

                    return@setNavigationItemSelectedListener true
                }

                R.id.cargo_board_fragment -> {
                    lifecycleScope.launch {
                        mainViewModel.reportCargoBoardMenuEvent()
                    }
                    // Menu ids double as destination ids, so the branch reports its event and then
                    // yields its own id.
                    R.id.cargo_board_fragment
                }

                R.id.financial_reports_fragment -> {
                    lifecycleScope.launch {
                        mainViewModel.reportFinancialReportsMenuEvent()
                    }
                    R.id.financial_reports_fragment
                }

                R.id.transactions_fragment -> {
                    lifecycleScope.launch {
                        mainViewModel.reportTransactionMenuEvent()
                    }
                    R.id.transactions_fragment
                }

                R.id.software_health -> {
                    SoftwareHealthDialogFragment().show(
                        supportFragmentManager, "SOFTWARE_HEALTH_DIALOG_FRAGMENT"
                    )

                    return@setNavigationItemSelectedListener true
                }

                else -> menuItem.itemId
            }
            // The else branch passes the item id unchanged, so any other drawer item navigates to
            // the destination or action with that same id.
            navController.navigate(menuItemId)

            return@setNavigationItemSelectedListener true
        }
    }

    private fun setupClickListeners() {
        // Toggles the start drawer with animation, using its current state to decide whether to
        // open or close.
        binding.menuButton.setOnClickListener {
            val drawerLayout = binding.drawerLayout
            if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                drawerLayout.closeDrawer(GravityCompat.START, true)
            } else {
                drawerLayout.openDrawer(GravityCompat.START, true)
            }
        }

        binding.defaultToolbar.backButton.setOnClickListener {
            // Goes through the dispatcher so the callback from setupBackPress applies the same
            // drawer, home and navigate-up rules.
            onBackPressedDispatcher.onBackPressed()
        }

        binding.webIcon.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, getString(R.string.web_url).toUri()))
        }

        binding.instagramIcon.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, getString(R.string.instagram_url).toUri()))
        }
    }

    private fun checkFirstRun() {
        lifecycleScope.launch {
            // The first-run flag is read under the key first_run_main, and the same key is written
            // false below so later launches skip the forced drawer.
            val firstRun = mainViewModel.getFirstRun("first_run_main")
            // The home guide of a first run waits until the drawer has been closed.
            drawerLayout.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
                override fun onDrawerClosed(drawerView: View) = mainViewModel.setDialogState(true)
            })

            if (firstRun) {
                // On a first run the drawer opens at once, and the first close then triggers the
                // guide through the listener above.
                drawerLayout.openDrawer(GravityCompat.START, true)

                binding.navView.viewTreeObserver.addOnGlobalLayoutListener(
                    object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            // The listener unregisters itself on the first layout pass, so it
                            // fires once.
                            binding.navView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        }
                    }
                )

                mainViewModel.setBoolean("first_run_main", false)
            }
        }
    }

    private fun setupBackPress() {
        // The order matters: an open drawer is closed first, then home uses the double-press exit,
        // and any other destination navigates up.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    drawerLayout.closeDrawer(GravityCompat.START, true)
                    return
                }

                val isHome = navController.currentDestination
                    ?.id == R.id.home_fragment

                if (isHome) {
                    // A second back press within two seconds closes the app
                    if (isBackPressedOnce) {
                        finish()
                        return
                    }
                    isBackPressedOnce = true

                    showToast(getString(R.string.exit_message), MessageType.DEFAULT, this@MainActivity)

                    // Example: a press at 0 s shows the toast and sets the flag; a press at 1.5 s
                    // finishes; a press at 2.5 s finds the flag cleared and counts as a first
                    // press again.
                    Handler(Looper.getMainLooper()).postDelayed({ isBackPressedOnce = false }, 2_000)

                    return
                }

                navController.navigateUp()
            }
        })
    }

    private fun handleIntentExtras() {
        // Each extra is checked on its own, so if several are true, each navigation runs in turn
        // and the last one ends on top.
        if (intent.extras?.getBoolean("open_cargo_board") == true) {
            navController.navigate(R.id.cargo_board_fragment)
        }

        if (intent.extras?.getBoolean("open_cargo_reserved") == true) {
            // If that screen is already current it is popped, inclusive, so the navigate below
            // pushes a fresh copy instead of stacking a duplicate.
            if (navController.currentDestination?.id == R.id.cargos_reserved_fragment) navController.popBackStack(
                R.id.cargos_reserved_fragment, true
            )

            navController.navigate(R.id.cargos_reserved_fragment)
        }

        if (intent.extras?.getBoolean("open_notifications") == true) {
            if (navController.currentDestination?.id == R.id.notifications_received_fragment) navController.popBackStack(
                R.id.notifications_received_fragment, true
            )

            navController.navigate(R.id.notifications_received_fragment)
        }
    }

    fun observeDrawerUpdates() {
        lifecycleScope.launch {
            // Collection lasts as long as lifecycleScope; false emissions are ignored and true
            // ones refresh both action views.
            mainViewModel.getMenuState().collect { it: Boolean ->
                if (it) updateDrawerValue()
            }
        }
    }

    private fun updateDrawerValue() {
        lifecycleScope.launch {
            // The profile and wallet items must have TextView action views, or these casts throw.
            val profileView =
                binding.navView.menu.findItem(R.id.profile_fragment).actionView as TextView
            // With no driver in the session the name becomes null and the view shows no text.
            profileView.text = SessionManager.getDriver()?.name
            styleActionView(profileView)

            val walletView =
                binding.navView.menu.findItem(R.id.wallet_fragment).actionView as TextView
            val value = SessionManager.getDriver()?.balance
            // A null balance leaves the wallet view unchanged and unstyled; an empty one shows the
            // zero string.
            if (value != null) {
                walletView.text = if (value.isEmpty()) getString(R.string.zero_toman) else {
                    // Non-numeric text parses to 0. Example: "-1500" gives number -1500, so
                    // isNegative is true, 1500 is formatted, and the minus sign is placed after
                    // the amount, before the currency word.
                    val number = value.toLongOrNull() ?: 0
                    val isNegative = number < 0
                    val amount = abs(number).formatNumber()
                    if (isNegative) "$amount- ${getString(R.string.toman)}"
                    else "$amount ${getString(R.string.toman)}"
                }

                styleActionView(walletView)
            }
        }
    }

    /**
     * Applies one look to both action views: start-aligned, one line ending in an ellipsis, 12 sp,
     * orange, in the numeral font.
     */
    private fun styleActionView(view: TextView) {
        view.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        view.setTextColor(ContextCompat.getColor(getViewContext(), R.color.orange_medium))
        view.ellipsize = TextUtils.TruncateAt.END
        view.maxLines = 1
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)

        view.typeface = ResourcesCompat.getFont(view.context, R.font.iran_sans_fa_num_medium)
    }

    fun openCargoBoardObserve() {
        lifecycleScope.launch {
            // Only a true emission opens the non-cancellable prompt; the positive button goes to
            // the cargo board and the negative one only closes the dialog.
            mainViewModel.getDrawerState().collect { isOpen ->
                when {
                    isOpen -> {
                        showAlertDialog(
                            this@MainActivity,
                            getString(R.string.open_cargo_board_prompt),
                            false,
                            getString(R.string.yes),
                            getString(R.string.no),
                            {
                                navigateToCargoBoard()
                            },
                            {

                            }
                        )
                    }
                }
            }
        }
    }

    private fun navigateToCargoBoard() {
        navController.navigate(R.id.cargo_board_fragment)
    }

    fun openWalletObserve() {
        lifecycleScope.launch {
            // Each true emission navigates to the wallet; false emissions do nothing.
            mainViewModel.getBottomSheetState().collect { isOpen ->
                when {
                    isOpen -> {
                        navigateToWallet()
                    }
                }
            }
        }
    }

    private fun navigateToWallet() {
        navController.navigate(R.id.wallet_fragment)
    }

    private fun callToSupport() {
        lifecycleScope.launch {
            // An empty stored number triggers a fetch, which dials once it arrives; otherwise the
            // stored number is read again and dialed directly.
            if (optionViewModel.getSupportTelFromDataStore()
                    .isEmpty()
            ) fetchSupportTel()
            else dialNumber(getViewContext(), optionViewModel.getSupportTelFromDataStore())
        }
    }

    private fun fetchSupportTel() {
        lifecycleScope.launch {
            // Each emission is checked; failed results and empty values are dropped without
            // dialing, so one tap can end in no call.
            optionViewModel.getSupportInfo().collect { result ->
                // The fetched number is kept, so later calls dial it without asking the server.
                val tel = (result as? CallResult.Success)?.data?.data?.value.orEmpty()
                if (tel.isNotEmpty()) {
                    optionViewModel.setSupportTel(tel)
                    dialNumber(getViewContext(), tel)
                }
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Falls back to the default up handling when the controller has no destination to go up
        // to.
        return navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle action bar item clicks here
        return item.onNavDestinationSelected(
            findNavController(
                R.id.nav_host_fragment
            )
        ) || super.onOptionsItemSelected(item)
    }
}
