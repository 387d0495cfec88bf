package com.atlassian.android.confluence.core.notification.channels

import com.atlassian.android.confluence.core.common.internal.account.ConnieAccount
import com.atlassian.android.confluence.core.common.internal.site.Site

private const val TAG = "ChannelHelper"

/**
 * Utility to help handle notifications channels.
 *
 * Notification channels are introduced on Android O, so this helper is no-op when called on a lower version.
 */
interface ChannelHelper {

    /**
     * Sets up the app-wide channels that do not belong to any account.
     */
    fun onAppCreated()

    /**
     * Creates the channel group and channels for this account's site.
     */
    fun onUserLogin(account: ConnieAccount, site: Site)

    /**
     * Removes that account's channels.
     */
    fun onUserLogout(account: ConnieAccount)
}
