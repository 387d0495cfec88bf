/*
 * Implements LoginDelegate's post-login destination lookup, from a given PendingIntent to another.
 */
package com.atlassian.android.confluence.core.common.internal.account.login

import android.app.PendingIntent

class BaseLoginDelegate : LoginDelegate {

    override fun getDestinationPostLogin(intent: PendingIntent): PendingIntent = TODO("CAM-1064")
}
