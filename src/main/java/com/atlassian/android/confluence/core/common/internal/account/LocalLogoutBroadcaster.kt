/*
 * Sends a logout notice as an in-app local broadcast, so receivers registered for the
 * unauthenticated action learn of the logout.
 */
package com.atlassian.android.confluence.core.common.internal.account

import android.app.Application
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager

class LocalLogoutBroadcaster(
    private val application: Application
) : LogoutBroadcaster {

    override fun broadcastLogout() {
        val userLoggedOutBroadcast = Intent("com.atlassian.android.confluence.core.USER_UNAUTHENTICATED_ACTION")
        // Delivery is asynchronous: receivers run later on the main thread, not before this call
        // returns.
        LocalBroadcastManager.getInstance(application).sendBroadcast(userLoggedOutBroadcast)
    }
}
