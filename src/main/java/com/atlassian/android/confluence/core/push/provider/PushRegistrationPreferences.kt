/*
 * Exposes push-registration flags and a counter as properties over two stores. The migration flag
 * reads and writes through AppPrefs. The notification count and re-registration flag are delegated
 * to the PreferenceStore under the keys held in the companion object.
 */
package com.atlassian.android.confluence.core.push.provider

import com.atlassian.android.confluence.core.common.internal.preferences.AppPrefs
import com.atlassian.mobilekit.module.datakit.Key
import com.atlassian.mobilekit.module.datakit.PreferenceStore
import com.atlassian.mobilekit.module.datakit.preferencestore.preferenceStoreDelegate

/**
 * Holds no state of its own beyond the two injected stores.
 */
class PushRegistrationPreferences(
    private val appPrefs: AppPrefs,
    private val preferenceStore: PreferenceStore
) {
    /**
     * Keys use javaObjectType, so the store sees java.lang.Integer and java.lang.Boolean rather
     * than primitive class objects.
     */
    companion object {

        // region keys

        private val playServicesRequiredNotificationCountKey =
            Key("playServicesRequiredNotificationCount", Int::class.javaObjectType)

        private val reRegistrationRequiredDueToTokenChangeKey =
            Key("reRegistrationRequiredDueToTokenChange", Boolean::class.javaObjectType)

        // endregion
    }

    /**
     * Whether the push registration migration has completed.
     */
    var pushRegistrationMigrationCompleted
        get() = appPrefs.pushRegistrationMigrationCompleted
        set(value) {
            // Writes straight through to AppPrefs, and the getter reads AppPrefs on each access.
            appPrefs.pushRegistrationMigrationCompleted = value
        }

    /**
     * Backed by preferenceStore under the Int key above, unlike the migration flag, which lives in
     * AppPrefs.
     */
    var playServicesRequiredNotificationCount by preferenceStoreDelegate(
        playServicesRequiredNotificationCountKey,
        preferenceStore,
        0
    )

    /**
     * Set when the push token has changed and push registration has to be redone with the
     * latest token.
     */
    var reRegistrationRequiredDueToTokenChange by preferenceStoreDelegate(
        reRegistrationRequiredDueToTokenChangeKey,
        preferenceStore,
        false
    )
}
