package com.atlassian.mobilekit.devicecompliance.system

import android.app.Application
import android.app.KeyguardManager
import android.content.Context

/**
 * A system layer to provide the state of Key Guard services on this particular device
 */
internal class KeyGuardSystem(application: Application) {

    private var keyguardManager = application.getSystemService(Context.KEYGUARD_SERVICE)

    fun isSetup(): Boolean {
        // True when a PIN, pattern or password is set, and false when the keyguard service is
        // unavailable.
        return keyguardManager?.let { (it as KeyguardManager).isDeviceSecure } ?: false
    }
}
