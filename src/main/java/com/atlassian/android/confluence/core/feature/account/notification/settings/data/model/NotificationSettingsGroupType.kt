/*
 * Defines the domain notification group type, which converts to and from its network counterpart
 * by constant name. It also maps each group to a UI string resource and to an analytics label.
 * Adding a constant requires a matching constant in the network enum and new branches in both
 * exhaustive when expressions.
 */
package com.atlassian.android.confluence.core.feature.account.notification.settings.data.model

import com.atlassian.android.confluence.core.feature.account.R
import com.atlassian.android.confluence.core.feature.account.notification.settings.data.model.NotificationSettingsGroupType.CUSTOM
import com.atlassian.android.confluence.core.feature.account.notification.settings.data.model.NotificationSettingsGroupType.NONE
import com.atlassian.android.confluence.core.feature.account.notification.settings.data.model.NotificationSettingsGroupType.QUIET
import com.atlassian.android.confluence.core.feature.account.notification.settings.data.model.NotificationSettingsGroupType.STANDARD
import com.atlassian.android.confluence.core.feature.account.notification.settings.network.model.RestNotificationSettingsGroupType

enum class NotificationSettingsGroupType {
    STANDARD,
    QUIET,
    CUSTOM,
    NONE;

    companion object {
        /**
         * Matches the two enums by constant name through valueOf, which throws
         * IllegalArgumentException if the network enum has a name this enum lacks.
         */
        fun from(restNotificationSettingsGroupType: RestNotificationSettingsGroupType): NotificationSettingsGroupType {
            return valueOf(restNotificationSettingsGroupType.name)
        }
    }

    /**
     * Reverse name lookup, which throws IllegalArgumentException if the network enum has no
     * constant with this name.
     */
    fun toRest(): RestNotificationSettingsGroupType {
        return RestNotificationSettingsGroupType.valueOf(name)
    }
}

/**
 * Returns an Android string resource ID, not text; the caller must resolve it, for example with
 * getString.
 */
fun NotificationSettingsGroupType.toDisplayText(): Int {
    return when (this) {
        STANDARD -> R.string.notifications_settings_all_activity_title
        QUIET -> R.string.notifications_settings_me_only_title
        CUSTOM -> R.string.notifications_settings_custom_title
        NONE -> R.string.notifications_settings_none_title
    }
}

/**
 * Labels used for analytics events, so changing one changes the value that is reported.
 */
fun NotificationSettingsGroupType.getAnalyticsText(): String {
    return when (this) {
        STANDARD -> "allNotifications"
        QUIET -> "myNotifications"
        CUSTOM -> "customNotifications"
        NONE -> "noNotifications"
    }
}
