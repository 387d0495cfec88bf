package com.atlassian.mobilekit.module.authentication.localauth

import android.annotation.TargetApi
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.lifecycle.LiveData
import com.atlassian.mobilekit.devicepolicy.DevicePolicy
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.module.authentication.localauth.analytics.GASLocalAuthEvent
import com.atlassian.mobilekit.module.authentication.localauth.analytics.LocalAuthAnalytics
import com.atlassian.mobilekit.module.authentication.localauth.di.DaggerLocalAuthComponent
import com.atlassian.mobilekit.module.authentication.localauth.di.LocalAuthDaggerModule
import com.atlassian.mobilekit.module.authentication.localauth.di.LocalAuthDependencyContainer
import com.atlassian.mobilekit.module.authentication.localauth.overlay.LocalAuthSecureOverlay
import com.atlassian.mobilekit.module.authentication.localauth.storage.LocalAuthSettings
import com.atlassian.mobilekit.module.authentication.localauth.system.LocalAuthSystem
import com.atlassian.mobilekit.module.authentication.localauth.ui.LocalAuthActivity
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking
import javax.inject.Inject

/**
 * Implements the API by delegating to injected collaborators. Every lateinit field is filled in
 * the init block, so none of them can be read before construction finishes.
 */
@Suppress("ktlint:experimental:parameter-list-wrapping", "ktlint:standard:argument-list-wrapping")
class LocalAuthModule(
    application: Application,
    productInfo: LocalAuthProductInfo,
    atlassianAnonymousTracking: AtlassianAnonymousTracking,
    devicePolicyApi: DevicePolicyApi = DevicePolicy,
) : LocalAuthModuleApi {

    private val TAG = "LocalAuthModule"

    @Inject
    internal lateinit var productInfo: LocalAuthProductInfo
    @Inject
    internal lateinit var moduleSettings: LocalAuthSettings
    @Inject
    internal lateinit var localAuthSystem: LocalAuthSystem
    @Inject
    internal lateinit var currentStatus: LocalAuthCurrentStatus
    @Inject
    internal lateinit var analytics: LocalAuthAnalytics
    @Inject
    internal lateinit var localAuthOverlay: LocalAuthSecureOverlay

    /**
     * The constructor arguments seed a new component that replaces whatever
     * LocalAuthDependencyContainer held, so creating a second instance rebinds the shared graph.
     * Inside this block productInfo means the constructor parameter; everywhere else it means the
     * injected property.
     */
    init {
        val localAuthDaggerModule = LocalAuthDaggerModule(application, productInfo, atlassianAnonymousTracking, devicePolicyApi)
        LocalAuthDependencyContainer.component = DaggerLocalAuthComponent.builder()
            .localAuthDaggerModule(localAuthDaggerModule)
            .build()

        // Fills every @Inject lateinit field, including appCtx declared below. Reading any of them
        // before this line throws UninitializedPropertyAccessException.
        LocalAuthDependencyContainer.component.inject(this)
    }

    /**
     * Declared after the init block but with no initializer, so the value injected there is kept.
     */
    @Suppress("LateinitUsage")
    @Inject
    internal lateinit var appCtx: Context

    /**
     * Returns a boolean if the API is available.
     *
     * It should always check for the availability before trying to initialize the authentication.
     */
    override fun isAvailable(): Boolean {
        return localAuthSystem.isSetup()
    }

    /**
     * Initialize the authentication.
     *
     * @param launcher The intent launcher for the activity to be shown.
     * @param requestCode The request code to identify the activity result.
     * @param promptInfo Prompt information for the dialog about why authentication is required.
     * @param transparentMode set to true if you don't want the transparency to have a local auth prompt window background.
     *
     * @return false if the authentication fails to initialize itself, but will not throw an exception
     */
    @Suppress("ReturnCount")
    override fun authenticate(
        launcher: LocalAuthLauncher,
        requestCode: Int,
        promptInfo: LocalAuthPromptInfo,
        transparentMode: Boolean,
    ): Boolean {
        val isAvailable = isAvailable()

        // Each map holds one distinct key, so the merge keeps both values.
        val atts = mapOf(
            "isTransparent" to transparentMode,
        ) + mapOf(
            "isAvailable" to isAvailable,
        )
        // Tracked before the availability and context checks, so calls that return false are still
        // recorded.
        analytics.trackEvent(GASLocalAuthEvent.authenticateApiCalled, atts)

        val context = launcher.getContext()
        // A launcher with no context returns false without launching anything, the same as when
        // the API is unavailable.
        if (isAvailable && context != null) {
            val intent = LocalAuthActivity.createNewIntent(
                context = context,
                promptInfo = promptInfo,
                productInfo = productInfo,
                lockDown = false,
                transparentMode = transparentMode,
            )
            launcher.launch(intent, requestCode)
            return true
        }
        return false
    }

    /**
     * Initializes the authentication and lock the device down.
     *
     * If the API is ready for use, the authentication activity will be started in a new task.
     *
     * The authentication will be locked down. The activity does not have a valid return value,
     * so will need to be called from a top level activity like a splash screen.
     *
     * @param promptInfo Prompt information for the dialog about why authentication is required.
     *
     * @return false if the authentication fails to start for the lock down, but will not throw an exception.
     */
    override fun authenticateAndLockDown(promptInfo: LocalAuthPromptInfo): Boolean {
        val isAvailable = isAvailable()
        val atts = mapOf("isAvailable" to isAvailable)
        analytics.trackEvent(GASLocalAuthEvent.authenticateLockDownApiCalled, atts)

        if (isAvailable) {
            val intent = LocalAuthActivity.createNewIntent(
                context = appCtx,
                promptInfo = promptInfo,
                productInfo = productInfo,
                lockDown = true,
                transparentMode = false,
            )
            // Assignment replaces any flags createNewIntent may have set, rather than adding to
            // them.
            intent.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK // We don't have an activity context, so specify the root flag
            appCtx.startActivity(intent)
            return true
        }
        return false
    }

    /**
     * Sets up the timeout duration of the authentications.
     *
     * @param timeoutInMillis set the timeout duration to how long the authentication should be valid in milliseconds.
     */
    override fun setTimeout(timeoutInMillis: Long) {
        moduleSettings.timeoutDuration = timeoutInMillis
    }

    /**
     * Restarts the timeout.
     *
     * Calls this to reflect that the user has interacted with the app, will reset the timeout timer.
     *
     * If the user is no longer authenticated, then this is a no-op and returns false.
     */
    override fun restartTimeout(inForegroundSince: Long): Boolean {
        // Holds the lock across the check and the write, so concurrent calls cannot interleave. A
        // session that has already expired is never extended.
        synchronized(this) {
            return if (moduleSettings.isAuthenticated(inForegroundSince)) {
                moduleSettings.lastSuccessTime = System.currentTimeMillis()
                true
            } else false
        }
    }

    /**
     * Starts or stops the secure overlay.
     *
     * @param enabled The flag if the overlay should be enabled or not.
     */
    @TargetApi(Build.VERSION_CODES.O)
    override fun setSecureOverlay(enabled: Boolean) {
        // The @TargetApi above only silences lint. Nothing here checks the running API level.
        if (enabled) {
            localAuthOverlay.start()
        } else {
            localAuthOverlay.stop()
        }
    }

    /**
     * Returns the in progress status wrapped as a LiveData to be observed.
     */
    override fun getInProgressStatus(): LiveData<Boolean> {
        return currentStatus.getStatusLiveData()
    }

    /**
     * Returns the authenticated status.
     */
    override fun isAuthenticated(): Boolean {
        // Uses the no-argument check, unlike restartTimeout, which passes the caller's foreground
        // start time.
        return moduleSettings.isAuthenticated()
    }
}
