package com.atlassian.mobilekit.module.authentication.localauth.storage

import android.content.Context
import android.os.SystemClock
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.module.datakit.Key
import com.atlassian.mobilekit.module.datakit.preferencestore.SharedPreferenceStore
import kotlin.math.abs
import kotlin.math.max

internal class LocalAuthSettings(context: Context, private val devicePolicyApi: DevicePolicyApi) {

    /**
     * The application context is used so the store never holds on to an Activity.
     */
    internal val preferenceStore = SharedPreferenceStore(
            context = context.applicationContext,
            name = PREF_FILE_NAME
    )

    /*
    Last successful authentication time
     */
    internal var lastSuccessTime: Long
        get() = preferenceStore[KEY_LOCAL_AUTH_LAST_SUCCESS_TIME] ?: -1
        set(value) {
            preferenceStore.put(KEY_LOCAL_AUTH_LAST_SUCCESS_TIME, value)
            // The boot time is saved with each success, so isAuthenticated can tell whether the
            // device rebooted since then.
            preferenceStore.put(KEY_LOCAL_AUTH_LAST_BOOT_TIME, bootTimeInMillis)
        }

    /*
    Calculate when (i.e., time in milliseconds from 1970 Jan) device was last booted at
    To be compared with current boot time (since elapsedRealTime stops counting in deep sleep, so stop counting if deep sleep)
    */
    internal val lastBootTime: Long
        get() = preferenceStore[KEY_LOCAL_AUTH_LAST_BOOT_TIME] ?: -1

    /*
    Local auth timeout duration
    -- Initialised by default value (KEY_LOCAL_AUTH_TIMEOUT_DURATION not set), except for when a new timeout limit is being set via setTimeoutDuration
    -- Used in isAuthenticated and setTimeoutDuration
    */
    internal var timeoutDuration: Long
        get() = preferenceStore[KEY_LOCAL_AUTH_TIMEOUT_DURATION] ?: -1
        set(value) {
            preferenceStore.put(KEY_LOCAL_AUTH_TIMEOUT_DURATION, value)
        }

    /**
     * This is the wall-clock time of boot. For example, 1,000,000 minus an elapsedRealtime of
     * 400,000 gives 600,000. It stays close to constant within one boot and changes after a reboot
     * or a wall-clock change.
     */
    internal val bootTimeInMillis: Long
        get() {
            // difference between system time in milliseconds and boot time in milliseconds
            return (System.currentTimeMillis() - SystemClock.elapsedRealtime())
        }

    /**
     * Check if user is authenticated
     *
     * @param inForegroundSince The time since which the app has been in the foreground
     *
     * @return Boolean: true if user is authenticated, false otherwise
     */
    internal fun isAuthenticated(inForegroundSince: Long = 0): Boolean {
        // The value is read once so every check below uses the same timestamp.
        val lastSuccessTimeInMillis = lastSuccessTime
        // not authenticated when
        // (1) user has never been authenticated
        if (lastSuccessTimeInMillis <= 0) return false
        // (2) phone is in lock state and last auth was before reboot
        //     (i.e.: device was: authenticate, reboot, boot to ready state, app re-visible)
        val validTimeoutDuration = if (devicePolicyApi.enforceLocalAuth && devicePolicyApi.localAuthTimeout != 0L) {
            // The policy timeout overrides the stored one only when it is enforced and non-zero.
            devicePolicyApi.localAuthTimeout
        } else {
            timeoutDuration
        }

        // A stored or policy value of -1 or 0 is raised to the 500 ms floor.
        val finalTimeoutDuration = max(DEFAULT_LOCAL_AUTH_TIMEOUT, validTimeoutDuration)

        // check if the device was reboot. Due to SystemClock.elapsedRealtime behavior, the granularity is 10ms.
        // therefore 2 elapse real time might be 20ms away. here we  assume it is no more than 30 seconds.
        // this will happen only if users reboot their device in a split second window between "Locked" and "onStart",
        // then foreground the work application in that split second.
        val bootTimeDeviation = abs(bootTimeInMillis - lastBootTime)
        // A shift of more than 30 s counts as a reboot. A wall-clock change of over 30 s also
        // trips this check, because it moves bootTimeInMillis.
        if (bootTimeDeviation > 30000) {
            return false
        }

        val nowInMillis = System.currentTimeMillis()
        // If the clock moved back before the last success, the user counts as not authenticated.
        if (nowInMillis < lastSuccessTimeInMillis) {
            return false // last auth timestamp lies in the future
        }
        // authenticated when within timeout threshold
        if ((lastSuccessTimeInMillis + finalTimeoutDuration) > nowInMillis) {
            // For example, a success at 10,000 with a 500 timeout stays valid while now is below
            // 10,500.
            return true
        }
        // not authenticated when the foreground time is unknown
        if (inForegroundSince <= 0) {
            return false
        }

        // authenticated if foregrounded before the timeout of the last auth expired.
        return inForegroundSince < lastSuccessTimeInMillis ||
                inForegroundSince < (lastSuccessTimeInMillis + finalTimeoutDuration)
    }

    companion object {
        private val KEY_LOCAL_AUTH_LAST_SUCCESS_TIME = Key("KEY_LOCAL_AUTH_LAST_SUCCESS_DATE", Long::class)
        private val KEY_LOCAL_AUTH_LAST_BOOT_TIME = Key("KEY_LOCAL_AUTH_LAST_BOOT_TIME", Long::class)
        private val KEY_LOCAL_AUTH_TIMEOUT_DURATION = Key("KEY_LOCAL_AUTH_TIMEOUT_DURATION", Long::class)
        private const val PREF_FILE_NAME = "com.atlassian.mobilekit.module.authentication.localauth.settings"

        /**
         * This is the minimum timeout in milliseconds. It applies even when nothing is stored.
         */
        private const val DEFAULT_LOCAL_AUTH_TIMEOUT = 500L
    }
}
