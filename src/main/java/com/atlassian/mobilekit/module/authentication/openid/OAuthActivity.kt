/*
 * Runs an OAuth sign-in in a Custom Tab and returns the outcome to its caller as an activity
 * result. Callers launch it through start with a fresh random state and an environment. The
 * browser redirect returns through the static start(context, state, code) or through forward,
 * whose flags hand the intent to the running instance's onNewIntent. OAuthViewModel's LiveData of
 * OAuthStep drives processChange, which opens the browser, shows progress or errors, starts
 * compliance verification or finishes. When the activity comes back to the foreground with no
 * redirect data, a delayed cancel check asks the view model whether the flow was abandoned.
 */
package com.atlassian.mobilekit.module.authentication.openid

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.widget.Toast
import androidx.browser.customtabs.CustomTabsIntent
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.atlassian.mobilekit.devicecompliance.DeviceComplianceEnvironment
import com.atlassian.mobilekit.devicecompliance.DeviceComplianceModuleApi
import com.atlassian.mobilekit.idcore.Launcher
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.browserchooser.BrowserChooserDialog
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenResult
import com.atlassian.mobilekit.module.authentication.tokens.OAuthFlowType
import com.atlassian.mobilekit.module.authentication.tokens.R

/**
 * Implements BrowserChooserListener so the chooser dialog can report a cancel, an unsupported
 * browser or a launch back here. The class is open and vmProvider is public, so another
 * ViewModelProvider can be set before onCreate runs.
 */
open class OAuthActivity : AbsVMAuthActivity(), BrowserChooserDialog.BrowserChooserListener {

    companion object {
        const val TAG = "OAuthActivity"
        const val INSTANT_APP_BROWSER = "instant-app-browser"
        const val PLAY_STORE_PACKAGE = "com.android.vending"
        const val COMPLIANCE_VERIFICATION_REQUEST_CODE = 11023
        const val PLAY_STORE_URL = "https://play.google.com/store/apps"
        const val KEY_STATE = "KEY_STATE"
        const val KEY_ENV = "KEY_ENV"
        const val KEY_BASE_URI = "KEY_BASE_URI"
        const val KEY_OAUTH_FLOW_TYPE = "KEY_OAUTH_FLOW_TYPE"
        const val KEY_OPT_PARAMS = "KEY_OPT_PARAMS"
        /**
         * CLEAR_TOP together with SINGLE_TOP delivers the intent to an OAuthActivity already at
         * the top through onNewIntent instead of creating a new instance, so the view model and
         * its pending flow are kept.
         */
        private const val FW_FLAGS = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        /**
         * Used only when the activity is recreated: it postpones observing the step LiveData and
         * the first cancel check by this many milliseconds.
         */
        const val OBSERVER_DELAY = 800L
        /**
         * Gap between posting cancelCheck and running it, which leaves room for onNewIntent to
         * withdraw it with removeCancelCheck.
         */
        const val CHECK_CANCEL_DELAY = 200L

        /**
         * Builds an intent with extras only and no target component, using a newly generated
         * state, so onCreate's validation passes.
         */
        fun createNewTestIntent(env: AuthEnvironment): Intent {
            val i = Intent()
            i.putExtra(KEY_STATE, OpenIDUtils.generateRandomState())
            i.putExtra(KEY_ENV, env)
            return i
        }

        /**
         * Each optional argument may be null; onCreate reads baseUri, optParams and oauthFlowType
         * back with getParcelableExtra, so a missing value simply stays null.
         */
        fun start(
            launcher: Launcher,
            env: AuthEnvironment,
            requestCode: Int,
            baseUri: Uri? = null,
            oauthFlowType: OAuthFlowType? = null,
            optParams: OpenIdOptionalParams? = null
        ) {
            val i = Intent(launcher.context, OAuthActivity::class.java)
            i.putExtra(KEY_STATE, OpenIDUtils.generateRandomState())
            i.putExtra(KEY_ENV, env)
            i.putExtra(KEY_BASE_URI, baseUri)
            i.putExtra(KEY_OPT_PARAMS, optParams)
            i.putExtra(KEY_OAUTH_FLOW_TYPE, oauthFlowType)
            launcher.launch(i, requestCode)
        }

        /**
         * Passes the caller's state instead of generating a new one. Because it carries no
         * optional params or flow type, those read as null if a new instance has to be created.
         */
        fun forward(context: Context, state: String, env: AuthEnvironment, baseUri: Uri?) {
            val i = Intent(context, OAuthActivity::class.java)
            i.putExtra(KEY_STATE, state)
            i.putExtra(KEY_ENV, env)
            i.putExtra(KEY_BASE_URI, baseUri)
            i.flags = FW_FLAGS
            context.startActivity(i)
        }

        /**
         * Only builds a URI to carry state and code as query parameters, which onNewIntent reads
         * back with getQueryParameter; the URI is parsed here and never opened.
         */
        @JvmStatic
        fun start(context: Context, state: String, code: String) {
            val i = Intent(context, OAuthActivity::class.java)
            val uriBuilder = Uri.parse("https://oauth.example").buildUpon()

            uriBuilder
                .appendQueryParameter("state", state)
                .appendQueryParameter("code", code)

            i.data = uriBuilder.build()
            i.flags = FW_FLAGS
            context.startActivity(i)
        }
    }

    /**
     * Set in onStop and consumed in onStart, so a cancel check is posted only when the activity
     * returns from the background, not on its first start.
     */
    private var wasStopped = false

    /**
     * Both the delayed observer attachment and cancelCheck are posted here, which lets
     * removeCallbacks withdraw a pending check.
     */
    private val handler = Handler()

    private lateinit var state: String
    private lateinit var env: AuthEnvironment
    private var baseUri: Uri? = null
    private var oauthFlowType: OAuthFlowType? = null
    private lateinit var authViewModel: OAuthViewModel
    private var optParams: OpenIdOptionalParams? = null
    /**
     * When null, onCreate falls back to ViewModelProviders.of(this); a value set after onCreate
     * has no effect.
     */
    var vmProvider: ViewModelProvider? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val state = intent.getStringExtra(KEY_STATE)
        val env = intent.getSerializableExtra(KEY_ENV) as? AuthEnvironment

        // With an empty state or a missing env, the activity finishes with a CANCELED result
        // before any lateinit field is assigned or the observer is attached, so no step is ever
        // processed.
        if (state.isNullOrEmpty() || env == null) {
            val message = "Cannot execute without valid state: $state & env: $env "
            Sawyer.safe.d(TAG, IllegalStateException("Invalid OAuth State"), message)
            setResult(AuthTokenResult.RESULT_CODE_OAUTH_CANCELED)
            finish()
            return
        }
        setContentView(R.layout.authtoken_login_wait)
        this.state = state
        this.env = env
        // env is read as Serializable, while the URI, params and flow type are read as Parcelable,
        // matching how each is put into the intent.
        this.baseUri = intent.getParcelableExtra(KEY_BASE_URI)
        this.optParams = intent.getParcelableExtra(KEY_OPT_PARAMS)
        this.oauthFlowType = intent.getParcelableExtra(KEY_OAUTH_FLOW_TYPE)
        authViewModel = (vmProvider ?: createViewModelProvider())[OAuthViewModel::class.java]
        // Runs before setupObserver, so the view model has restored its saved state before the
        // step LiveData is requested.
        authViewModel.restoreInstanceState(savedInstanceState)
        // When recreated, observing starts only after OBSERVER_DELAY
        val wasRecreated = savedInstanceState != null
        setupObserver(wasRecreated)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The view model writes its state into outState before super, alongside the framework's
        // own entries.
        authViewModel.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onStop() {
        super.onStop()
        wasStopped = true
    }

    override fun onStart() {
        super.onStart()
        if (wasStopped) {
            wasStopped = false
            scheduleCancelCheck()
        }
    }

    /**
     * Handles the OAuth redirect carrying `state` and `code`.
     * Without redirect data, the cancel check is scheduled to run after CHECK_CANCEL_DELAY.
     */
    override fun onNewIntent(newIntent: Intent) {
        super.onNewIntent(newIntent)
        // An incoming intent withdraws any pending cancel check, such as one posted by onStart on
        // returning to the foreground. With redirect data the view model handles the code; without
        // it a new check is posted.
        wasStopped = false
        removeCancelCheck()
        val uri = newIntent.data
        if (uri != null) {
            val state = uri.getQueryParameter("state")
            val code = uri.getQueryParameter("code")
            if (state != null && code != null) {
                // A null result means the view model did not accept this state and code pair,
                // which ends the flow with FAILED. A non-null step needs no action here, because
                // later steps arrive through the observer.
                val oStep = authViewModel.updateCodeForState(state, code)
                if (oStep == null) {
                    setResult(AuthTokenResult.RESULT_CODE_OAUTH_FAILED)
                    finish()
                }
            } else {
                // Logs only whether state and code are present, never their values.
                Sawyer.safe.wtf(
                    TAG,
                    IllegalStateException("Exception in OAuth State"),
                    "OAuth State is %s , Code is %s",
                    if (state == null) "absent" else "present",
                    if (code == null) "absent" else "present"
                )
                setResult(AuthTokenResult.RESULT_CODE_OAUTH_FAILED)
                finish()
            }
        } else {
            scheduleCancelCheck()
        }
    }

    /**
     * Dismissing the error dialog yields FAILED, whereas cancelling the browser chooser
     * (dialogCanceled) yields CANCELED.
     */
    override fun onUserDismissedDialog() {
        setResult(AuthTokenResult.RESULT_CODE_OAUTH_FAILED)
        finish()
    }

    override fun onPositiveErrorDialogButtonClicked(dialogId: String?) {
        // Only the NO_BROWSER_FOUND dialog leads to the Play Store; a positive click with any
        // other id does nothing.
        if (dialogId == "NO_BROWSER_FOUND") {
            launchPlayStore()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for other request codes are ignored. For compliance, 1191 maps to CANCELED, 1190
        // maps to SUCCESS, and any other code only hides progress and leaves the status unchanged.
        if (requestCode == COMPLIANCE_VERIFICATION_REQUEST_CODE) {
            hideProgress()
            when (resultCode) {
                1191 -> {
                    authViewModel.updateComplianceStatus(ComplianceVerificationStatus.CANCELED)
                }
                1190 -> {
                    authViewModel.updateComplianceStatus(ComplianceVerificationStatus.SUCCESS)
                }
                else -> {
                }
            }
        }
    }

    private fun setupObserver(wasRecreated: Boolean) {
        val liveData = authViewModel.getOAuthStepLiveData(state, env, baseUri, oauthFlowType, optParams)
        if (wasRecreated) {
            // After recreation the observer is attached only after OBSERVER_DELAY. The cancel
            // check is then skipped while the browser chooser is visible, since the user is still
            // picking a browser and has not abandoned the flow.
            handler.postDelayed(
                object : Runnable {
                    override fun run() {
                        liveData.observe(this@OAuthActivity, observer)
                        if (!isBrowserChooserDialogDisplayed()) {
                            // Schedule the cancellation check only if Chooser is not displayed
                            scheduleCancelCheck()
                        }
                    }
                },
                OBSERVER_DELAY
            )
        } else {
            // On a first creation, observing starts at once; the LiveData delivers steps once this
            // activity's lifecycle is active.
            liveData.observe(this, observer)
        }
    }

    /**
     * Ignores null steps and any step delivered while the activity is finishing or destroyed, so a
     * later step cannot call setResult or finish again after the flow has ended.
     */
    private val observer = Observer<OAuthStep> { nxtStep ->
        if (!isFinishing && !isDestroyed) {
            nxtStep?.let { processChange(it) }
        }
    }

    private fun scheduleCancelCheck() {
        handler.postDelayed(cancelCheck, CHECK_CANCEL_DELAY)
    }

    private fun removeCancelCheck() {
        handler.removeCallbacks(cancelCheck)
    }

    /**
     * A single Runnable instance is kept so that removeCallbacks matches exactly what
     * scheduleCancelCheck posted.
     */
    private val cancelCheck = Runnable {
        actionCheckCancel()
    }

    private fun createViewModelProvider() = ViewModelProviders.of(this)

    private fun processChange(nextStep: OAuthStep) {
        when (nextStep) {
            is OAuthErrorOccurred -> {
                hideProgress()
                showError(nextStep.error.errorType)
            }
            is OAuthComplete -> {
                hideProgress()
                val i = Intent()
                // The caller reads the tokens from the result intent under this key.
                i.putExtra("KEY_EXTRAS_OAUTH_TOKENS", nextStep.tokens)
                setResult(AuthTokenResult.RESULT_CODE_OAUTH_SUCCESSFUL, i)
                finish()
            }
            is OAuthFetchingTokens -> {
                showProgress()
            }
            is OAuthCanceled -> {
                setResult(AuthTokenResult.RESULT_CODE_OAUTH_CANCELED)
                finish()
            }
            is OAuthStart -> {
                val authUri = nextStep.startUri
                // The start URI and code verifier are handed to the view model before the browser
                // opens, so they are already recorded when the redirect comes back.
                actionOAuthStarted(authUri, nextStep.codeVerifier)
                launchCustomTabs(authUri, nextStep.forcePackageName, nextStep.browsersList)
            }

            is OAuthStartComplianceVerification -> {
                startComplianceVerification(
                    nextStep.accountId,
                    nextStep.devicePolicyEnv,
                    nextStep.authHeaders, nextStep.deviceComplianceModuleApi
                )
            }
            else -> {
                // Other steps need no action
            }
        }
    }

    private fun showProgress() {
        toggleLoading(R.string.authtoken_loading, true)
    }

    private fun hideProgress() {
        toggleLoading(R.string.authtoken_loading, false)
    }

    private fun actionOAuthStarted(query: Uri, codeVerifier: String) {
        authViewModel.oauthStarted(query, codeVerifier)
    }

    private fun actionCheckCancel() {
        authViewModel.checkIfOAuthCanceled()
    }

    private fun actionNoBrowserFound() {
        authViewModel.noBrowserFound()
    }

    private fun startComplianceVerification(
        accountId: String,
        devicePolicyEnv: DeviceComplianceEnvironment,
        authHeaders: Map<String, String>,
        deviceComplianceModuleApi: DeviceComplianceModuleApi
    ) {
        // A false return means verification did not start and the view model is told it failed. A
        // true return marks it STARTED, and the outcome later arrives in onActivityResult under
        // COMPLIANCE_VERIFICATION_REQUEST_CODE.
        val complianceStarted = deviceComplianceModuleApi.verifyCompliance(
            Launcher.from(this),
            accountId,
            COMPLIANCE_VERIFICATION_REQUEST_CODE, devicePolicyEnv, authHeaders
        )
        if (!complianceStarted) {
            authViewModel.complianceFailed()
        } else {
            authViewModel.updateComplianceStatus(ComplianceVerificationStatus.STARTED)
        }
    }

    private fun launchCustomTabs(
        startUrl: Uri,
        forcedPackageName: String?,
        browsersList: ArrayList<ResolveInfo>
    ) {
        // Builds a single CustomTabsIntent with styling, animations, close icon and title. Every
        // launch path below uses it, including the intent handed to the chooser.
        val customTabsIntent = CustomTabsIntent.Builder()
        customTabsIntent.setToolbarColor(
            resources.getColor(
                com.atlassian.mobilekit.module.atlaskit.R.color.B400
            )
        )
        customTabsIntent.setStartAnimations(
            this,
            com.atlassian.mobilekit.module.atlaskit.R.anim.ak_slide_in_right,
            com.atlassian.mobilekit.module.atlaskit.R.anim.ak_slide_out_left
        )
        customTabsIntent.setExitAnimations(
            this,
            android.R.anim.slide_in_left,
            android.R.anim.slide_out_right
        )
        customTabsIntent.setCloseButtonIcon(
            BitmapFactory.decodeResource(
                resources, com.atlassian.mobilekit.module.authentication.tokens.R.drawable.authtoken_custom_tabs_arrow_back_white_24dp
            )
        )
        customTabsIntent.setInstantAppsEnabled(true)
        customTabsIntent.setShowTitle(true)
        val customTabIntent = customTabsIntent.build()

        // Precedence runs instant app, then forced package, then chooser, then no browser. For
        // example, with no forced package and a two-entry browsersList, the chooser dialog is
        // shown.
        when {
            authViewModel.isInstantApp() -> {
                try {
                    customTabIntent.launchUrl(this, startUrl)
                    browserLaunched(INSTANT_APP_BROWSER)
                } catch (exc: ActivityNotFoundException) {
                    Sawyer.safe.d(TAG, "Activity not found", exc)
                    authViewModel.unsupportedBrowserFound(INSTANT_APP_BROWSER)
                } catch (exc: SecurityException) {
                    Sawyer.safe.d(TAG, "Forbidden to launch activity", exc)
                    authViewModel.unsupportedBrowserFound(INSTANT_APP_BROWSER)
                }
            }
            forcedPackageName != null -> {
                try {
                    // Restricts the launch to that package. If it cannot be resolved or is not
                    // allowed, the exception is reported to the view model as an unsupported
                    // browser under that package name.
                    customTabIntent.intent.setPackage(forcedPackageName)
                    customTabIntent.launchUrl(this, startUrl)
                    browserLaunched(forcedPackageName)
                } catch (exc: ActivityNotFoundException) {
                    Sawyer.safe.d(TAG, "Activity not found", exc)
                    authViewModel.unsupportedBrowserFound(forcedPackageName)
                } catch (exc: SecurityException) {
                    Sawyer.safe.d(TAG, "Forbidden to launch activity", exc)
                    authViewModel.unsupportedBrowserFound(forcedPackageName)
                }
            }
            browsersList.isNotEmpty() -> {
                // The chooser receives the raw intent rather than calling launchUrl, so the URL is
                // set as its data here.
                customTabIntent.intent.data = startUrl
                val dialog = BrowserChooserDialog.newInstance(browsersList, customTabIntent.intent)
                // showNow commits synchronously, so isBrowserChooserDialogDisplayed can find the
                // dialog by this tag right away.
                dialog.showNow(supportFragmentManager, "BrowserChooserDialog")
            }
            else -> {
                actionNoBrowserFound()
            }
        }
    }

    private fun isBrowserChooserDialogDisplayed(): Boolean {
        val dialogFragment = supportFragmentManager.findFragmentByTag("BrowserChooserDialog")
        return dialogFragment != null && dialogFragment.isVisible
    }

    override fun dialogCanceled() {
        setResult(AuthTokenResult.RESULT_CODE_OAUTH_CANCELED)
        finish()
    }

    /**
     * With a single browser there is no alternative, so the view model handles the unsupported
     * case. With several, the event is only tracked and a toast names the app.
     */
    override fun unsupportedBrowserFound(
        browsersList: ArrayList<ResolveInfo>,
        appLabel: CharSequence,
        packageName: String
    ) {
        if (browsersList.size == 1) {
            authViewModel.unsupportedBrowserFound(packageName)
        } else {
            authViewModel.trackUnsupportedBrowserFoundEvent(packageName)
            Toast.makeText(
                this,
                getString(R.string.authtoken_login_unsupported_browser_toast_message, appLabel),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    override fun browserLaunched(packageName: String) {
        authViewModel.browserLaunched(packageName)
    }

    private fun launchPlayStore() {
        // Targets the Play Store package explicitly. If that app is missing, the resulting
        // ActivityNotFoundException is logged and a toast is shown instead.
        val playStoreIntent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(PLAY_STORE_URL)
            `package` = PLAY_STORE_PACKAGE
        }
        try {
            startActivity(Intent(playStoreIntent))
        } catch (e: ActivityNotFoundException) {
            Sawyer.safe.e(TAG, e, "PlayStore Not found")
            Toast.makeText(
                this,
                getString(R.string.authtoken_login_no_play_store_app),
                Toast.LENGTH_LONG
            ).show()
        }
    }
}
