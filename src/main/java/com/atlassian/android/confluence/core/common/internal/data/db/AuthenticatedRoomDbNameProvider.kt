/*
 * Names the Room database per signed-in account and site. It also reports the older account-only
 * name, which MigrateToPerSiteDb uses to find the previous database file.
 */
package com.atlassian.android.confluence.core.common.internal.data.db

import com.atlassian.android.confluence.core.common.internal.account.ConnieAccount
import com.atlassian.mobilekit.appchrome.plugin.auth.SignedInAuthAccountProvider
import com.atlassian.mobilekit.appchrome.plugin.auth.login.AuthSiteProvider
import java.io.File

class AuthenticatedRoomDbNameProvider(
    private val signedInAuthAccountProvider: SignedInAuthAccountProvider,
    private val siteProvider: AuthSiteProvider,
    private val connieAccount: ConnieAccount
) : RoomDbNameProvider {

    override fun get(): String {
        // File separators can't be part of a file name
        val cloudId = siteProvider.get().cloudId
        val accountId = signedInAuthAccountProvider.get().remoteId
        val rootFolders = File.separatorChar.toString()

        // Uses the same pattern as the preference file, but with a user_ prefix and separators
        // turned into underscores. For example, account 42 and cloud c1 give user_42_site_c1.
        return "$ACCOUNT_DB_PREFIX${accountId}_site_$cloudId".replace(rootFolders, "_")
    }

    override val legacyName: String
        get() = "$ACCOUNT_DB_PREFIX${connieAccount.sanitisedUniqueId}"

    companion object {
        private const val ACCOUNT_DB_PREFIX = "user_"
    }
}
