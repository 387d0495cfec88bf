/*
 * Reports whether the device is secured with a PIN, pattern or password; a null keyguard service
 * gives false.
 */
package com.atlassian.mobilekit.module.authentication.localauth.system

import android.app.Application
import android.app.KeyguardManager
import android.content.Context

class KeyGuardSystem(application: Application) {

    private var keyguardManager = application.getSystemService(Context.KEYGUARD_SERVICE)

    fun isSetup(): Boolean {
        return keyguardManager?.run {
            (keyguardManager as KeyguardManager).isDeviceSecure
        } ?: false
    }
}
