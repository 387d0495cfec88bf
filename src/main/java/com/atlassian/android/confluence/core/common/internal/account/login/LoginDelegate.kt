/*
 * Maps a pending intent to the one to launch after login.
 */
package com.atlassian.android.confluence.core.common.internal.account.login

import android.app.PendingIntent

interface LoginDelegate {
    fun getDestinationPostLogin(intent: PendingIntent): PendingIntent
}
