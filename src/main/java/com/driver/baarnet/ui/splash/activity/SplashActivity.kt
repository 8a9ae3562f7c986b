/*
 * Shows an animated splash screen, then decides which screen the driver lands on: an order in
 * progress, an update prompt, login or main. onCreate sets the binding and calls setupViews, whose
 * animation step posts checkToken after a two-second delay. With a stored token the Play services
 * check and the current-order load run first, and a missing order falls through to the version
 * check. Without a token the version check runs directly. The version check, handled by
 * VersionCheckCollector, shows an update dialog or calls navigateBasedOnLogin. Request errors show
 * a retry layout whose button restarts the whole chain from checkToken.
 */
package com.driver.baarnet.ui.splash.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.driver.baarnet.R
import com.driver.baarnet.data.remote.call.CallResult
import com.driver.baarnet.ui.auth.activity.LoginActivity
import com.driver.baarnet.ui.main.activity.MainActivity
import com.driver.baarnet.ui.order.activity.OrderProcessingActivity
import com.driver.baarnet.viewModel.order.CurrentOrderViewModel
import com.driver.baarnet.viewModel.splash.SplashViewModel
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import app.binding.SplashActivityBinding
import app.model.AppVersion
import app.model.BaseServerResponse
import app.model.Order
import app.view.base.BaseView
import ui.dialog.MessageDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import drawable.IndeterminateProgressDrawable
import storage.TokenStore

/**
 * The lint warning for custom splash screens is silenced because this activity draws its own
 * splash.
 */
@SuppressLint("CustomSplashScreen")
@AndroidEntryPoint
class SplashActivity : BaseSplashActivity(), BaseView {

    /**
     * Set in onCreate before setupViews, because every view helper and VersionCheckCollector read
     * it.
     */
    private lateinit var binding: SplashActivityBinding
    private val splashViewModel: SplashViewModel by viewModels()
    /**
     * Used only to fetch the driver's current order once a token is known to exist.
     */
    private val currentOrderViewModel: CurrentOrderViewModel by viewModels()
    private lateinit var anim: LottieAnimationView

    /**
     * Runs once from onCreate; setupAnimation also schedules the first checkToken, so the decision
     * flow starts here.
     */
    private fun setupViews() {
        setupProgressBar()
        setupAnimation()
        setupClickListeners()
    }

    /**
     * finish removes the splash from the back stack, so Back on the order screen does not return
     * here.
     */
    private fun openOrderProcessing(order: Order) {
        val intent = Intent(this, OrderProcessingActivity::class.java)
        intent.putExtra("current_order", order)
        intent.putExtra("opened_order_process_from", "splash_activity")
        startActivity(intent)
        finish()
    }

    private fun setupProgressBar() {
        val cir: IndeterminateProgressDrawable = IndeterminateProgressDrawable()
        binding.progressbar.setIndeterminateDrawable(cir)
    }

    private fun setupClickListeners() {
        // Retry restarts from the token check rather than repeating just the failed request, and
        // shows the spinner again first.
        binding.retryText.setOnClickListener {
            showProgressLayout()
            checkToken()
        }
    }

    /**
     * Reads the installed version code and hands it to VersionCheckCollector, which compares it
     * with the server config each time the config flow emits.
     */
    private fun checkAppVersion() {
        val packageInfo = packageManager.getPackageInfo(packageName, 0)
        // longVersionCode exists from API 28; toInt keeps only its low 32 bits, which is the plain
        // versionCode when no major part is set.
        val versionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            packageInfo.longVersionCode.toInt()
        } else {
            @Suppress("DEPRECATION")
            packageInfo.versionCode
        }

        // The collection lives in lifecycleScope, so it is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch {
            splashViewModel.observeConfig().collect(VersionCheckCollector(this@SplashActivity, versionCode))
        }
    }

    private fun checkPlayServices() {
        lifecycleScope.launch {
            val availability = GoogleApiAvailability.getInstance()
            // When Play services are missing, a dialog with no cancel option is shown, and
            // confirming it closes the app instead of continuing.
            if (availability.isGooglePlayServicesAvailable(getViewContext()) == ConnectionResult.SUCCESS) {
                loadCurrentOrder()
            } else {
                MessageDialogFragment(
                    title = getString(R.string.update_google_service_title),
                    body = getString(R.string.update_google_service_body),
                    confirmText = getString(R.string.ok),
                    showCancel = false,
                    onConfirm = { finish() }
                ).show(supportFragmentManager, "MESSAGE_DIALOG_FRAGMENT")
            }
        }
    }

    // A stored token means the user is logged in: check the current order first,
    // otherwise go through the version check
    private fun checkToken() {
        lifecycleScope.launch {
            // An empty stored token counts the same as no token, meaning logged out.
            if (TokenStore.getToken().isNullOrEmpty()) {
                checkAppVersion()
            } else {
                checkPlayServices()
            }
        }
    }

    /**
     * Finds the installed activities that can open market_uri and keeps only those from the two
     * listed store packages. With none it opens app_url, with one it opens that store, and with
     * several it shows a chooser. Any exception falls back to app_url.
     */
    private fun openMarket() {
        try {
            val uri = Uri.parse(getString(R.string.market_uri))

            // Keep the market names as a list to compare to the names of
            // the stores on the phone
            val marketsKit = listOf("com.farsitel.bazaar", "ir.mservices.market")

            // This is the list that will have the Intent's only for stores
            // found on the phone
            val otherApps: MutableList<Intent> = ArrayList()

            // The list of the stores found on the phone
            val otherAppsResolveList: List<ResolveInfo> = packageManager.queryIntentActivities(
                Intent(Intent.ACTION_VIEW, uri),
                PackageManager.MATCH_DEFAULT_ONLY
            )

            // Check the stores found for availability
            for (app in otherAppsResolveList) {
                val packageMarketName: String = app.activityInfo.packageName

                // ***** Compare the shops available to the list of those
                // compatible that have been declared at the beginning
                if (marketsKit.contains(packageMarketName)) {
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    intent.setPackage(packageMarketName)
                    otherApps.add(intent)
                }
            }
            val myAppLinkToMarket: Intent
            if (otherApps.isEmpty()) {
                myAppLinkToMarket = Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.app_url)))
            } else if (otherApps.size == 1) {
                myAppLinkToMarket = otherApps[0]
            } else {
                // The first intent becomes the chooser's main target and is removed so it is not
                // listed twice; the rest are added as extra choices.
                myAppLinkToMarket =
                    Intent.createChooser(otherApps.removeAt(0), getString(R.string.select_market))
                myAppLinkToMarket.putExtra(
                    Intent.EXTRA_INITIAL_INTENTS,
                    otherApps.toTypedArray<Intent>()
                )
            }
            startActivity(myAppLinkToMarket)
        } catch (exception: Exception) {
            startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.app_url)))
            )
        }
    }

    /**
     * A successful result with an order opens order processing. A successful result with no order
     * moves on to the version check. An error shows the retry layout, and other results such as
     * loading are ignored.
     */
    private fun loadCurrentOrder() {
        lifecycleScope.launch {
            val flow = currentOrderViewModel.getCurrentOrder()
            flow.collect { result ->
                if (result is CallResult.Success) {
                    val order = result.data.data
                    if (order != null) {
                        openOrderProcessing(order)
                    } else {
                        checkAppVersion()
                    }
                } else if (result is CallResult.Error) {
                    showErrorLayout()
                }
            }
        }
    }

    private fun navigateToLogin() {
        val intent = Intent(this, LoginActivity::class.java)
        startActivity(intent)
        finish()
    }

    private fun navigateToMain() {
        val intent = Intent(this, MainActivity::class.java)
        startActivity(intent)
        finish()
    }

    /**
     * Left empty; this screen hides its spinner through showErrorLayout and the version handler
     * instead.
     */
    override fun hideProgress() {
    }

    override fun getViewContext(): Context {
        return this
    }

    private fun setupAnimation() {
        anim = binding.animationView
        // Loads the animation from the assets folder and plays it at double speed.
        anim.setAnimation("json/splash.json")
        anim.setSpeed(2f)
        anim.repeatMode = LottieDrawable.RESTART
        anim.playAnimation()
        // The token check starts after 2000 ms, so the animation shows for at least that long
        // before anything navigates.
        Handler(Looper.getMainLooper()).postDelayed({
            checkToken()
        }, 2000)
    }

    /**
     * Reads the token again at navigation time, so the choice matches the stored state at that
     * moment.
     */
    private fun navigateBasedOnLogin() {
        if (TokenStore.getToken().isNullOrEmpty()) {
            navigateToLogin()
        } else {
            navigateToMain()
        }
    }

    /**
     * The spinner and the no-internet layout are shown one at a time; showProgressLayout reverses
     * this toggle.
     */
    private fun showErrorLayout() {
        binding.progressbar.visibility = View.GONE
        binding.internetLayout.visibility = View.VISIBLE
    }

    private fun showProgressLayout() {
        binding.progressbar.visibility = View.VISIBLE
        binding.internetLayout.visibility = View.GONE
    }

    private fun showUpdateDialog(isForce: Boolean, response: AppVersion) {
        // Destructures by position, taking the fifth component as the body and the sixth as the
        // title, so it depends on the component order of AppVersion.
        val (_, _, _, _, content, title) = response
        val downloadText = getString(R.string.download)
        val laterText = getString(R.string.later)

        // A forced update hides Later, so the only way forward is Download. Later continues as if
        // no update existed, and Download opens a store while this activity stays open.
        MessageDialogFragment(
            title = title,
            body = content,
            confirmText = downloadText,
            cancelText = laterText,
            showCancel = !isForce,
            onCancel = { navigateBasedOnLogin() },
            onConfirm = { openMarket() }
        ).show(supportFragmentManager, "MESSAGE_DIALOG_FRAGMENT")
    }

    // Ignore the system font size so layouts keep their designed scale
    override fun attachBaseContext(newBase: Context) {
        // Copies the configuration so the one from newBase is not changed in place.
        val configuration = Configuration(newBase.resources.configuration)
        configuration.fontScale = 1.0f
        super.attachBaseContext(newBase.createConfigurationContext(configuration))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash)
        setupViews()
    }

    /**
     * Receives each emission of the config flow and turns it into a navigation decision or an
     * update prompt, using the installed version code captured in checkAppVersion.
     */
    private inner class VersionCheckCollector(
        private val activity: SplashActivity,
        private val versionCode: Int
    ) : FlowCollector<CallResult<BaseServerResponse<AppVersion>>> {

        override suspend fun emit(value: CallResult<BaseServerResponse<AppVersion>>) {
            handleVersionResponse(value)
        }

        private suspend fun handleVersionResponse(result: CallResult<BaseServerResponse<AppVersion>>) {
            when (result) {
                is CallResult.Loading -> Unit
                is CallResult.Success -> {
                    activity.binding.progressbar.visibility = View.GONE
                    // This checks the status field inside the response body, not the HTTP code.
                    // Any other value shows the retry layout. With status 200 but no data, nothing
                    // further happens.
                    if (result.data.status == 200) {
                        val appVersion = result.data.data
                        if (appVersion != null) {
                            // A version code of -1 skips the update check. For example, with
                            // installed 40 and currentVersion 42, a prompt appears. With
                            // forceUpdate 1 and forceVersion 41 it is forced, since 40 < 41; with
                            // forceVersion 40 it is optional.
                            if (versionCode != -1 && appVersion.currentVersion.toInt() > versionCode) {
                                // Suspends until the activity is at least started, so the dialog
                                // is shown while fragment transactions are allowed.
                                activity.withStarted {
                                    if (appVersion.forceUpdate == 1 && versionCode < appVersion.forceVersion.toInt()) {
                                        activity.showUpdateDialog(true, appVersion)
                                    } else {
                                        activity.showUpdateDialog(false, appVersion)
                                    }
                                }
                            } else {
                                activity.navigateBasedOnLogin()
                            }
                        }
                    } else {
                        activity.showErrorLayout()
                    }
                }

                is CallResult.Error -> activity.showErrorLayout()
            }
        }
    }
}
