package com.atlassian.android.confluence.core.feature.account.notification.settings.analytics

import com.atlassian.android.confluence.core.common.analytics.BaseTrackEvent

data class SavedNotificationSettingsTrackEvent(
    val notificationSetting: String,
    val pushEnabled: Boolean
) : BaseTrackEvent() {

    override fun getActionName(): String? = "initialized"

    override fun getActionSubject(): String? = "account"

    /**
     * Never carries a subject id; only the attributes describe the settings.
     */
    override fun getActionSubjectId(): Nothing? = null

    /**
     * Setting text is a group type's analytics text or "unknown".
     */
    override fun getAttributeMap(): Map<String, Any?> = mapOf(
        "systemPushSettingsOn" to pushEnabled,
        "sitePushNotificationSettings" to notificationSetting
    )
}
