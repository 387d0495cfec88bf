/*
 * Declares the app's persisted settings as read-write properties, a Flow of theme changes, and
 * removal of any stored entry by key.
 */
package com.atlassian.android.confluence.core.common.internal.preferences

import com.atlassian.mobilekit.module.datakit.Key

import kotlinx.coroutines.flow.Flow

interface AppPrefs {

    var lastNotificationTime: Long

    var shouldShowPageWatchConfirmFromComment: Boolean

    var shakeToFeedbackEnabled: Boolean

    var theme: String?

    var themeObservable: Flow<String>

    var pushRegistrationMigrationCompleted: Boolean

    fun <T> remove(key: Key<T>)
}
