/*
 * Keeps both onboarding flags in the given PreferenceStore through property delegates that default
 * to false. The device flag uses one fixed key for every instance. The other key is built from the
 * account's remoteId and the site's cloudId when the store is constructed.
 */
package com.atlassian.android.confluence.core.feature.onboarding.store

import com.atlassian.android.confluence.core.common.internal.account.ConnieAccount
import com.atlassian.android.confluence.core.common.internal.site.Site
import com.atlassian.mobilekit.module.datakit.Key
import com.atlassian.mobilekit.module.datakit.PreferenceStore
import com.atlassian.mobilekit.module.datakit.preferencestore.preferenceStoreDelegate

class PrefsOnboardingStore(
    private val preferenceStore: PreferenceStore,
    account: ConnieAccount,
    site: Site
) : OnboardingStore {

    companion object {

        /**
         * javaObjectType passes the boxed java.lang.Boolean class rather than the primitive one.
         */
        private val deviceOnBoardedKey = Key("deviceOnBoarded", Boolean::class.javaObjectType)
    }

    override var deviceOnBoarded: Boolean by preferenceStoreDelegate(deviceOnBoardedKey, preferenceStore, false)

    // Stored per account and site
    override var accountSiteOnBoarded: Boolean by preferenceStoreDelegate(
        Key(account.remoteId + "_" + site.cloudId + "_onboarded", Boolean::class.javaObjectType),
        preferenceStore,
        false
    )
}
