/*
 * Defines the typed keys behind the delegated properties of DefaultAppPrefs.
 */
package com.atlassian.android.confluence.core.common.internal.preferences

import com.atlassian.mobilekit.module.datakit.Key

internal object ConniePreferenceKeys {

    /**
     * javaObjectType selects java.lang.Long and java.lang.Boolean rather than primitive classes,
     * so these keys use boxed reference types.
     */
    val lastNotificationTimeKey = Key("lastNotificationTime", Long::class.javaObjectType)
    val pageWatchConfirmFromCommentKey = Key("pageWatchConfirmationFromComment", Boolean::class.javaObjectType)
    val shakeToFeedbackEnabledKey = Key("shakeToFeedbackEnabled", Boolean::class.javaObjectType)
    val themeKey = Key("theme", String::class.java)
    val pushRegistrationMigrationKey = Key("pushRegistrationMigration", Boolean::class.javaObjectType)

}
