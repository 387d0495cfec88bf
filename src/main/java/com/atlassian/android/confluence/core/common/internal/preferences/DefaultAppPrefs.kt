/*
 * Backs AppPrefs with a PreferenceStore. Each setting is a delegated property that reads and
 * writes its ConniePreferenceKeys key, with 0L, true or false passed as defaults where given.
 * Removal is forwarded straight to the store.
 */
package com.atlassian.android.confluence.core.common.internal.preferences

import com.atlassian.mobilekit.module.datakit.Key
import com.atlassian.mobilekit.module.datakit.PreferenceStore
import com.atlassian.mobilekit.module.datakit.preferencestore.preferenceStoreDelegate

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

class DefaultAppPrefs constructor(private val preferenceStore: PreferenceStore) : AppPrefs {

    override var lastNotificationTime: Long by preferenceStoreDelegate(ConniePreferenceKeys.lastNotificationTimeKey, preferenceStore, 0L)

    override var shouldShowPageWatchConfirmFromComment: Boolean by preferenceStoreDelegate(ConniePreferenceKeys.pageWatchConfirmFromCommentKey, preferenceStore, true)

    override var shakeToFeedbackEnabled: Boolean by preferenceStoreDelegate(ConniePreferenceKeys.shakeToFeedbackEnabledKey, preferenceStore, false)

    /**
     * No default is passed here, which matches the nullable String? type.
     */
    override var theme: String? by preferenceStoreDelegate(ConniePreferenceKeys.themeKey, preferenceStore)

    /**
     * The Flow is created once, at construction; filterNotNull drops any null the store emits, so
     * collectors receive only non-null theme names.
     */
    override var themeObservable: Flow<String> = preferenceStore.observe(ConniePreferenceKeys.themeKey).filterNotNull()

    override var pushRegistrationMigrationCompleted: Boolean by preferenceStoreDelegate(ConniePreferenceKeys.pushRegistrationMigrationKey, preferenceStore, false)

    override fun <T> remove(key: Key<T>) {
        preferenceStore.remove(key)
    }

}
