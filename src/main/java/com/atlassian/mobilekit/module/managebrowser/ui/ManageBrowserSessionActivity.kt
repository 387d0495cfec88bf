/*
 * Runs a browser-based session-management flow. The activity gets a LiveData of steps from the
 * view model, keyed by a request id and the auth environment. It reacts to the steps by opening a
 * Custom Tab directly, showing a browser chooser dialog, showing an error or finishing. The
 * request id is created once and carried through saved state, so a recreated activity asks for the
 * same flow. When the activity starts again after a stop, or after a restore with no chooser
 * visible, it posts a short delayed check that asks the view model whether the flow was abandoned.
 */
package com.atlassian.mobilekit.module.managebrowser.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Toast

import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.atlaskit.R as AtlaskitR
import com.atlassian.mobilekit.module.authentication.browserchooser.BrowserChooserDialog
import com.atlassian.mobilekit.module.authentication.openid.AbsVMAuthActivity
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import com.atlassian.mobilekit.module.authentication.tokens.R
import com.atlassian.mobilekit.module.managebrowser.viewmodel.ManageBrowserSessionCanceled
import com.atlassian.mobilekit.module.managebrowser.viewmodel.ManageBrowserSessionErrorOccurred
import com.atlassian.mobilekit.module.managebrowser.viewmodel.ManageBrowserSessionNoOp
import com.atlassian.mobilekit.module.managebrowser.viewmodel.ManageBrowserSessionStarted
import com.atlassian.mobilekit.module.managebrowser.viewmodel.ManageBrowserSessionStep
import com.atlassian.mobilekit.module.managebrowser.viewmodel.ManageBrowserSessionViewModel

import java.util.ArrayList
import java.util.UUID

class ManageBrowserSessionActivity : AbsVMAuthActivity(), BrowserChooserDialog.BrowserChooserListener {
    private var vmProvider: ViewModelProvider? = null
    private lateinit var viewModel: ManageBrowserSessionViewModel
    private lateinit var authEnvironment: AuthEnvironment
    /**
     * Reading this before onCreate assigns it throws, because it is lateinit.
     */
    lateinit var requestId: String
    private var liveData: LiveData<ManageBrowserSessionStep>? = null

    companion object {
        private const val KEY_ENV = "KEY_ENV"
        private const val KEY_MANAGE_BROWSER_SESSION_REQUEST_ID = "KEY_MANAGE_BROWSER_SESSION_REQUEST_ID"
        /**
         * Delay in milliseconds before cancelCheck runs after the activity becomes visible again.
         */
        private const val CHECK_CANCELED_FLOW_DELAY = 200L
        private const val BROWSER_CHOOSER_DIALOG_TAG = "BrowserChooserDialog"

        /**
         * The environment travels as a Serializable extra, and onCreate casts it back without a
         * fallback, so callers that skip this method must still supply KEY_ENV.
         */
        fun start(context: Context, env: AuthEnvironment) {
            val intent = Intent(context, ManageBrowserSessionActivity::class.java)
            intent.putExtra(KEY_ENV, env)
            context.startActivity(intent)
        }
    }

    private val observer = object : Observer<ManageBrowserSessionStep?> {
        override fun onChanged(step: ManageBrowserSessionStep?) {
            // Steps that arrive while the activity is finishing or destroyed are dropped, as are
            // null values.
            if (!isFinishing && !isDestroyed && step != null) {
                processChange(step)
            }
        }
    }
    private val handler = Handler(Looper.getMainLooper())
    private var wasStopped = false

    /**
     * This is kept as a single instance so every scheduled check posts the same Runnable. The view
     * model does the actual check, and a ManageBrowserSessionCanceled step it emits reaches
     * processChange and finishes the activity.
     */
    private val cancelCheck = object : Runnable {
        override fun run() {
            viewModel.checkManageBrowserFlowCanceled()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.authtoken_login_wait)
        authEnvironment = intent.getSerializableExtra(KEY_ENV) as AuthEnvironment
        // A restored activity must find the id it saved in onSaveInstanceState, otherwise the !!
        // throws; a fresh launch gets a new random UUID.
        requestId = if (savedInstanceState != null) {
            savedInstanceState.getString(KEY_MANAGE_BROWSER_SESSION_REQUEST_ID, null)!!
        } else {
            UUID.randomUUID().toString()
        }
        // A provider already held in vmProvider is used when present; otherwise the view model is
        // scoped to this activity.
        viewModel = (vmProvider ?: ViewModelProvider(this)).get(ManageBrowserSessionViewModel::class.java)
        viewModel.restoreInstanceState(savedInstanceState)
        setupObserver(savedInstanceState != null)
    }

    override fun onStop() {
        super.onStop()
        // This marks that the activity left the foreground, for example while the Custom Tab was
        // open, so the next onStart treats it as a return.
        wasStopped = true
    }

    override fun onUserDismissedDialog() {
        finish()
    }

    private fun setupObserver(delay: Boolean) {
        liveData = viewModel.getManageBrowserSessionData(requestId, authEnvironment)
        // After recreation, observing is held back 800 ms. The cancel check is then scheduled only
        // when the chooser dialog is not visible, since a visible dialog means the user is still
        // picking a browser.
        if (delay) {
            handler.postDelayed(object : Runnable {
                override fun run() {
                    liveData?.observe(this@ManageBrowserSessionActivity, observer)
                    if (!isBrowserChooserDialogDisplayed()) {
                        scheduleCancelCheck()
                    }
                }
            }, 800L)
        } else {
            liveData?.observe(this, observer)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_MANAGE_BROWSER_SESSION_REQUEST_ID, requestId)
        viewModel.onSaveInstanceState(outState)
    }

    private fun processChange(data: ManageBrowserSessionStep) {
        when (data) {
            is ManageBrowserSessionStarted -> {
                // The view model is told the flow has started before the tab or chooser is shown.
                viewModel.manageBrowserFlowStarted()
                launchCustomTabs(data.baseUri, data.forcePackageName, data.browsersList)
            }
            ManageBrowserSessionCanceled -> finish()
            is ManageBrowserSessionErrorOccurred -> showError(data.error.errorType)
            ManageBrowserSessionNoOp -> {
            }
        }
    }

    override fun dialogCanceled() {
        finish()
    }

    override fun unsupportedBrowserFound(browsersList: ArrayList<ResolveInfo>, appLabel: CharSequence, packageName: String) {
        // A single-entry list means no other browser is left to choose, so the view model handles
        // it. With three browsers and one unsupported, only a tracking event and a toast naming
        // appLabel follow, and the chooser stays usable.
        if (browsersList.size == 1) {
            viewModel.unsupportedBrowserFound(packageName)
        } else {
            viewModel.trackUnsupportedBrowserFoundEvent(packageName)
            Toast.makeText(
                this,
                getString(R.string.authtoken_login_unsupported_browser_toast_message, appLabel),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    override fun browserLaunched(packageName: String) {
        viewModel.browserLaunched(packageName)
    }

    override fun onStart() {
        super.onStart()
        // The first onStart after onCreate skips the check because wasStopped is still false.
        if (wasStopped) {
            wasStopped = false
            scheduleCancelCheck()
        }
    }

    private fun scheduleCancelCheck() {
        handler.postDelayed(cancelCheck, CHECK_CANCELED_FLOW_DELAY)
    }

    private fun launchCustomTabs(baseUri: Uri, forcedPackageName: String?, browsersList: ArrayList<ResolveInfo>) {
        val customTabColorBuilder = CustomTabColorSchemeParams.Builder()
        customTabColorBuilder.setToolbarColor(ContextCompat.getColor(this, AtlaskitR.color.B400))
        val toolbarColor = customTabColorBuilder.build()

        val defaultTabBuilder = CustomTabsIntent.Builder()
        defaultTabBuilder.setDefaultColorSchemeParams(toolbarColor)
        defaultTabBuilder.setStartAnimations(this, AtlaskitR.anim.ak_slide_in_right, AtlaskitR.anim.ak_slide_out_left)
        defaultTabBuilder.setExitAnimations(this, android.R.anim.slide_in_left, android.R.anim.slide_out_right)
        defaultTabBuilder.setCloseButtonIcon(BitmapFactory.decodeResource(resources, R.drawable.ic_close))
        defaultTabBuilder.setInstantAppsEnabled(true)
        defaultTabBuilder.setShowTitle(true)

        val defaultTabIntent = defaultTabBuilder.build()

        // A forced package bypasses the chooser. If that package cannot handle the intent, or
        // launching it is forbidden, the failure is reported as an unsupported browser.
        if (forcedPackageName != null) {
            try {
                defaultTabIntent.intent.setPackage(forcedPackageName)
                defaultTabIntent.launchUrl(this, baseUri)
                // This is reached only when launchUrl returned without throwing.
                browserLaunched(forcedPackageName)
            } catch (e: ActivityNotFoundException) {
                Sawyer.safe.d("ManageBrowserSessionActivity", "Activity not found", e)
                viewModel.unsupportedBrowserFound(forcedPackageName)
            } catch (e: SecurityException) {
                Sawyer.safe.d("ManageBrowserSessionActivity", "Forbidden to launch activity", e)
                viewModel.unsupportedBrowserFound(forcedPackageName)
            }
        } else if (browsersList.isNotEmpty()) {
            // The chooser receives the Custom Tabs intent with the URL already set. showNow
            // commits the fragment at once, so isBrowserChooserDialogDisplayed can find it by tag
            // right away.
            val intent = defaultTabIntent.intent
            intent.data = baseUri
            BrowserChooserDialog.newInstance(browsersList, intent).showNow(
                supportFragmentManager,
                BROWSER_CHOOSER_DIALOG_TAG
            )
        } else {
            // There is neither a forced package nor any candidate browser.
            viewModel.noBrowserFound()
        }
    }

    private fun isBrowserChooserDialogDisplayed(): Boolean {
        val fragment: Fragment? = supportFragmentManager.findFragmentByTag(BROWSER_CHOOSER_DIALOG_TAG)
        // A dialog that is still attached but hidden counts as not displayed.
        return fragment != null && fragment.isVisible
    }
}
