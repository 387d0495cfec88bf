/*
 * Tracks whether local auth is in progress through application-wide activity lifecycle callbacks,
 * and publishes the result as Boolean LiveData. The created, resumed and destroyed callbacks all
 * go through setInProgress. setInProgress combines the requested value with a flag that stays set
 * while a transparent local auth activity exists. Registration happens in the constructor, so
 * events are observed from construction onward.
 */
package com.atlassian.mobilekit.module.authentication.localauth

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.biometric.DeviceCredentialHandlerActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.atlassian.mobilekit.module.authentication.localauth.ui.LocalAuthActivity
import com.atlassian.mobilekit.module.authentication.localauth.ui.LocalAuthTransparentActivity

/**
 * Local Auth current status, either in progress or not in progress.
 *
 * The status is in progress while a blocking local auth activity or the biometric credential
 * activity is resumed. While a non-blocking (transparent) local auth activity exists, the status
 * is always reported as not in progress.
 */
class LocalAuthCurrentStatus(app:Application):Application.ActivityLifecycleCallbacks {
    private val TAG = "LocalAuthCurrentStatus"

    /**
     * Starts at false, so observers see not in progress before any activity event arrives.
     */
    private val backingLiveData = MutableLiveData(false)

    private var isNonBlockingLocalAuthInProgress = false

    init {
        app.registerActivityLifecycleCallbacks(this@LocalAuthCurrentStatus)
    }

    internal fun getStatusLiveData(): LiveData<Boolean> = backingLiveData

    internal fun setInProgress(inProgress:Boolean) {
        // Example: resuming a blocking LocalAuthActivity while a transparent one still exists
        // gives true && !true, which is false.
        backingLiveData.value = inProgress && !isNonBlockingLocalAuthInProgress
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        val isDestroyingNonBlockingLocalAuth = isNonBlockingLocalAuth(activity)
        if (isDestroyingNonBlockingLocalAuth) {
            isNonBlockingLocalAuthInProgress = false
        }
        // Destroying either kind of local auth activity clears the status. Destroying a biometric
        // activity does not clear it, which leaves the status to the next resumed activity.
        if (isDestroyingNonBlockingLocalAuth || isLocalAuth(activity)) {
            setInProgress(false)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (isNonBlockingLocalAuth(activity)) {
            isNonBlockingLocalAuthInProgress = true
            setInProgress(false)
        }
    }

    override fun onActivityResumed(activity: Activity) {
        // Every resumed activity overwrites the status, so moving to an ordinary activity reports
        // false.
        setInProgress(isLocalAuthOrBiometricActivity(activity))
    }

    private fun isLocalAuthOrBiometricActivity(activity: Activity): Boolean = isLocalAuth(activity) || isBiometric(activity)

    /**
     * An activity that is also a LocalAuthTransparentActivity is not counted as blocking.
     */
    private fun isLocalAuth(activity: Activity): Boolean = activity is LocalAuthActivity && !isNonBlockingLocalAuth(activity)

    private fun isBiometric(activity: Activity): Boolean = activity is DeviceCredentialHandlerActivity

    private fun isNonBlockingLocalAuth(activity: Activity): Boolean = activity is LocalAuthTransparentActivity
}
