package com.atlassian.mobilekit.module.authentication.localauth

import android.annotation.TargetApi
import android.app.Application
import android.os.Build
import androidx.lifecycle.LiveData
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking

/**
 * Public entry point, created through createModule. Default arguments declared here
 * (transparentMode false, inForegroundSince 0) also apply when calling an implementation, and
 * Kotlin forbids overrides from redeclaring them.
 */
interface LocalAuthModuleApi {
    /**
     * Returns a boolean if the API is available.
     *
     * It should always check for the availability before trying to initialize the authentication.
     */
    fun isAvailable(): Boolean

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
    fun authenticate(
        launcher: LocalAuthLauncher,
        requestCode: Int,
        promptInfo: LocalAuthPromptInfo,
        transparentMode: Boolean = false,
    ): Boolean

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
    fun authenticateAndLockDown(promptInfo: LocalAuthPromptInfo): Boolean

    /**
     * Sets up the timeout duration of the authentications.
     *
     * @param timeoutInMillis set the timeout duration to how long the authentication should be valid in milliseconds.
     */
    fun setTimeout(timeoutInMillis: Long)

    /**
     * Restarts the timeout.
     *
     * Calls this to reflect that the user has interacted with the app, will reset the timeout timer.
     *
     * If the user is no longer authenticated, then this is a no-op and returns false.
     */
    fun restartTimeout(inForegroundSince: Long = 0L): Boolean

    /**
     * This annotation only suppresses lint. It adds no runtime guard, so calls on releases older
     * than O are not blocked by it.
     */
    @TargetApi(Build.VERSION_CODES.O)
    fun setSecureOverlay(enabled: Boolean)

    fun getInProgressStatus(): LiveData<Boolean>

    /**
     * Returns the authenticated status.
     */
    fun isAuthenticated(): Boolean

    companion object {
        /**
         * Each call constructs a new module, which rebuilds and replaces the shared dependency
         * component. Earlier instances keep their own injected fields.
         */
        fun createModule(
            application: Application,
            productInfo: LocalAuthProductInfo,
            atlassianAnonymousTracking: AtlassianAnonymousTracking,
        ): LocalAuthModuleApi {
            return LocalAuthModule(application, productInfo, atlassianAnonymousTracking)
        }
    }
}
