/*
 * Supplies account-scoped dependencies: a preference store whose file name combines the signed-in
 * account's remote id with the site's cloud id, and the default transaction helper bound to its
 * interface.
 */
package com.atlassian.android.confluence.core.common.internal.data.db

import android.app.Application
import com.atlassian.android.confluence.core.common.network.qualifier.Authenticated
import com.atlassian.android.confluence.core.di.authenticated.AccountScope
import com.atlassian.mobilekit.appchrome.plugin.auth.SignedInAuthAccountProvider
import com.atlassian.mobilekit.appchrome.plugin.auth.login.AuthSiteProvider
import com.atlassian.mobilekit.module.datakit.PreferenceStore
import com.atlassian.mobilekit.module.datakit.preferencestore.SharedPreferenceStore
import java.io.File

open class AuthenticatedDataModule {

    @AccountScope
    @Authenticated
    open fun providePreferenceStore(
        signedInAuthAccountProvider: SignedInAuthAccountProvider,
        siteProvider: AuthSiteProvider,
        application: Application
    ): PreferenceStore {
        // File separators can't be part of a file name
        val cloudId = siteProvider.get().cloudId
        val accountId = signedInAuthAccountProvider.get().remoteId
        // Any path separator in either id becomes an underscore. For example, account a/b and
        // cloud c give prefs_a_b_site_c where the separator is '/'.
        val rootFolders = File.separatorChar.toString()

        val filename = "prefs_${accountId}_site_$cloudId".replace(rootFolders, "_")

        return SharedPreferenceStore(application, filename)
    }

    /**
     * Binds DefaultTransactionHelper as the TransactionHelper.
     */
    open fun provideTransactionHelper(impl: DefaultTransactionHelper): TransactionHelper = impl
}
