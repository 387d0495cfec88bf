/*
 * Hosts a biometric local-auth screen whose state is driven by a LocalAuthViewModel. onCreate
 * injects dependencies, inflates the layout, and picks or restores a request id. It then
 * subscribes to the LiveData the view model returns for that id and the intent's prompt info. Each
 * emitted LocalAuthStep goes through processChange, which shows the prompt, toggles the progress
 * and retry views, or finishes with a result. Retry replaces the request id and resubscribes; back
 * press and finishing detach the observer and report the exit to the view model.
 */
package com.atlassian.mobilekit.module.authentication.localauth.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.atlassian.mobilekit.module.authentication.localauth.LocalAuthProductInfo
import com.atlassian.mobilekit.module.authentication.localauth.LocalAuthPromptInfo
import com.atlassian.mobilekit.module.authentication.localauth.R
import com.atlassian.mobilekit.module.authentication.localauth.di.LocalAuthDependencyContainer
import com.atlassian.mobilekit.module.authentication.localauth.system.BiometricPromptProvider
import com.atlassian.mobilekit.module.authentication.localauth.viewmodel.LocalAuthCanceled
import com.atlassian.mobilekit.module.authentication.localauth.viewmodel.LocalAuthErrorLockout
import com.atlassian.mobilekit.module.authentication.localauth.viewmodel.LocalAuthFailed
import com.atlassian.mobilekit.module.authentication.localauth.viewmodel.LocalAuthInProgress
import com.atlassian.mobilekit.module.authentication.localauth.viewmodel.LocalAuthStart
import com.atlassian.mobilekit.module.authentication.localauth.viewmodel.LocalAuthStep
import com.atlassian.mobilekit.module.authentication.localauth.viewmodel.LocalAuthSuccess
import com.atlassian.mobilekit.module.authentication.localauth.viewmodel.LocalAuthViewModel
import java.util.UUID
import javax.inject.Inject

/**
 * Activity used to display local auth screen
 *
 */
open class LocalAuthActivity : AppCompatActivity() {

    /**
     * When non-null at onCreate, this provider is used instead of ViewModelProviders.of(this).
     */
    var vmProvider: ViewModelProvider? = null
    @Inject internal lateinit var biometricPromptProvider: BiometricPromptProvider
    internal lateinit var localAuthViewModel: LocalAuthViewModel
    /**
     * Identifies the current attempt to the view model; kept across recreation through saved state
     * and replaced on each retry by reset.
     */
    internal lateinit var requestId: String

    /**
     * Held so stopObserving detaches the observer from the exact stream that was subscribed; stays
     * null until setupObserver runs or when the view model returns null.
     */
    private var liveData: LiveData<LocalAuthStep>? = null
    private val observer: Observer<LocalAuthStep> =
        object : Observer<LocalAuthStep> {
            override fun onChanged(localAuthStep: LocalAuthStep?) {
                // Steps arriving while the activity is finishing or destroyed are dropped, so a
                // late step cannot open a prompt or finish the activity a second time.
                if (!this@LocalAuthActivity.isFinishing && !this@LocalAuthActivity.isDestroyed && localAuthStep != null) {
                    processChange(localAuthStep)
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so biometricPromptProvider is set before any state
        // is restored or any step reaches startLocalAuth.
        LocalAuthDependencyContainer.component.inject(this)
        super.onCreate(savedInstanceState)
        setupView()
        // The extras read here and in getLocalPromptInfo and shouldLockDown are the ones written
        // by createNewIntent or createNewTestIntent.
        val productInfo = intent.getParcelableExtra<LocalAuthProductInfo>(KEY_LOCAL_AUTH_PRODUCT_INFO)
        configureUi(productInfo)
        // A fresh UUID starts a new request on first creation; after recreation the saved id is
        // reused, so the view model is asked about the same request again.
        requestId = if (savedInstanceState != null) {
            savedInstanceState.getString(KEY_LOCAL_AUTH_REQUEST_ID, null)
        } else {
            UUID.randomUUID().toString()
        }

        // The view model comes from an activity-scoped provider, so the same instance survives
        // configuration changes.
        localAuthViewModel = (this.vmProvider ?: createViewModelProvider()).get(LocalAuthViewModel::class.java)

        this.requestId?.let {
            setupObserver()
        } // else should not happen
            ?: finish()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saving the id is what lets onCreate take the restore branch instead of generating a new
        // UUID.
        requestId?.let {
            outState.putString(KEY_LOCAL_AUTH_REQUEST_ID, requestId)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        stopObserving()
    }

    override fun onBackPressed() {
        // With lock-down true the press is only reported to the view model and the screen stays
        // open; with false the flow is exited and the default back handling follows.
        val lockDown = shouldLockDown()
        localAuthViewModel.localAuthBackPressed(lockDown)
        if (!lockDown) {
            exitLocalAuth()
            super.onBackPressed()
        }
    }

    /**
     * Can be overridden by subclass to add Custom View
     */

    internal open fun setupView() {
        setContentView(R.layout.authlocal_screen)
    }

    private fun configureUi(productInfo: LocalAuthProductInfo) {
        // Views are looked up and null-checked, so a layout without a logo, such as one set by a
        // subclass, simply skips this.
        findViewById<ImageView>(R.id.authlocal_product_logo)?.let {
            it.setImageResource(productInfo.productLogo)
        }
    }

    private fun createViewModelProvider(): ViewModelProvider {
        return ViewModelProviders.of(this)
    }

    /**
     * The intent must carry prompt info; without it the non-null assertion throws when the
     * observer is set up.
     */
    private fun getLocalPromptInfo(): LocalAuthPromptInfo =
        intent.getParcelableExtra(KEY_LOCAL_AUTH_PROMPT_INFO)!!

    /**
     * Absent extra means no lock-down.
     */
    private fun shouldLockDown(): Boolean =
        intent.getBooleanExtra(KEY_LOCAL_AUTH_LOCK_DOWN, false)

    private fun setupObserver(prevRequestId: String? = null) {
        // prevRequestId is non-null only when called from reset; a null result from
        // getLocalAuthData leaves nothing observed.
        this.liveData = localAuthViewModel.getLocalAuthData(requestId, getLocalPromptInfo(), prevRequestId)?.apply {
            this.observe(this@LocalAuthActivity, observer)
        }
    }

    private fun reset() {
        // The old stream is detached first so its steps no longer reach processChange, then the
        // old id is handed to getLocalAuthData along with the new one.
        stopObserving()
        val previousRequestId = this.requestId
        this.requestId = UUID.randomUUID().toString()
        setupObserver(previousRequestId)
    }

    internal open fun processChange(step: LocalAuthStep) {
        // Only success finishes this screen; cancel, failure and lockout leave it open with the
        // retry button visible so another attempt can be made.
        when (step) {
            is LocalAuthCanceled -> {
                enableRetryButton()
            }
            is LocalAuthFailed -> {
                enableRetryButton()
            }
            is LocalAuthErrorLockout -> {
                showErrorLockoutToast()
                enableRetryButton()
            }
            is LocalAuthSuccess -> {
                finishWithResult(RESULT_OK)
            }
            is LocalAuthInProgress -> {
                progressBar(true)
                retryButton(false)
            }
            is LocalAuthStart -> {
                startLocalAuth(step)
            }
        }
    }

    private fun enableRetryButton() {
        progressBar(false)
        retryButton(true)
    }

    internal fun showErrorLockoutToast() {
        // Uses the lockout message from androidx.biometric's own resources.
        Toast.makeText(this, androidx.biometric.R.string.fingerprint_error_lockout, Toast.LENGTH_LONG).show()
    }

    internal open fun startLocalAuth(localAuthStart: LocalAuthStart) {
        val authCallback = localAuthStart.authCallback

        // The prompt is shown first, then the view model is told the attempt started, using the
        // same callback object for both.
        biometricPromptProvider.showBiometricPrompt(
                this,
                localAuthStart.promptInfo,
                authCallback,
                localAuthStart.shouldConnect)
        localAuthViewModel.localAuthStarted(authCallback)
    }

    private fun exitLocalAuth() {
        stopObserving()
        localAuthViewModel.localAuthExited()
    }

    private fun stopObserving() {
        // Runs from onDestroy, reset and exitLocalAuth, so it may run more than once; it does
        // nothing when no LiveData was obtained.
        liveData?.removeObserver(observer)
    }

    /**
     * Finishes LocalAuthActivity with given activity result
     * @param resultCode Result to be set for activity result
     */
    internal fun finishWithResult(resultCode: Int) {
        // The result is set before finish so the caller receives it, and exitLocalAuth detaches
        // the observer so no further step is processed.
        setResult(resultCode)
        exitLocalAuth()
        finish()
    }

    private fun progressBar(show: Boolean) {
        findViewById<ProgressBar>(R.id.authlocal_progressbar)?.let {
            it.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    private fun retryButton(show: Boolean) {
        findViewById<Button>(R.id.authlocal_btn_retry)?.let {
            if (show) {
                it.visibility = View.VISIBLE
                // The listener is set again each time retry is shown; a click reports to the view
                // model and then starts a new request through reset.
                it.setOnClickListener {
                    localAuthViewModel.localAuthRetryClicked()
                    this@LocalAuthActivity.reset()
                }
            } else {
                // INVISIBLE keeps the button's layout space, unlike the progress bar, which is
                // hidden with GONE.
                it.visibility = View.INVISIBLE
            }
        }
    }

    companion object {
        private const val KEY_LOCAL_AUTH_LOCK_DOWN = "KEY_LOCAL_AUTH_LOCK_DOWN"
        private const val KEY_LOCAL_AUTH_PRODUCT_INFO = "KEY_LOCAL_AUTH_PRODUCT_INFO"
        private const val KEY_LOCAL_AUTH_PROMPT_INFO = "KEY_LOCAL_AUTH_PROMPT_INFO"
        private const val KEY_LOCAL_AUTH_REQUEST_ID = "KEY_LOCAL_AUTH_REQUEST_ID"

        @JvmStatic
        fun createNewIntent(
            context: Context,
            promptInfo: LocalAuthPromptInfo,
            productInfo: LocalAuthProductInfo,
            lockDown: Boolean = false,
            transparentMode: Boolean = false
        ): Intent {
            // transparentMode selects the subclass that finishes on every terminal step instead of
            // offering retry.
            val cls =
                if (transparentMode) LocalAuthTransparentActivity::class.java else LocalAuthActivity::class.java

            return Intent(context, cls)
                .apply {
                    putExtra(KEY_LOCAL_AUTH_PROMPT_INFO, promptInfo)
                    putExtra(KEY_LOCAL_AUTH_PRODUCT_INFO, productInfo)
                    putExtra(KEY_LOCAL_AUTH_LOCK_DOWN, lockDown)
                }
        }

        internal fun createNewTestIntent(
            promptInfo: LocalAuthPromptInfo,
            productInfo: LocalAuthProductInfo,
            lockDown: Boolean = false,
            transparentMode: Boolean = false
        ): Intent {
            // Carries the same extras as createNewIntent but has no context or target class.
            return Intent()
                .apply {
                    putExtra(KEY_LOCAL_AUTH_PROMPT_INFO, promptInfo)
                    putExtra(KEY_LOCAL_AUTH_PRODUCT_INFO, productInfo)
                    putExtra(KEY_LOCAL_AUTH_LOCK_DOWN, lockDown)
                }
        }
    }
}
