/*
 * Describes the analytics track event sent after push notification settings have been changed.
 */
package com.atlassian.android.confluence.core.feature.account.notification.settings.analytics

import com.atlassian.android.confluence.core.common.analytics.BaseTrackEvent
import com.atlassian.android.confluence.core.feature.account.notification.settings.data.model.NotificationSettingsGroupType
import com.atlassian.android.confluence.core.feature.account.notification.settings.data.model.getAnalyticsText

data class UpdatedPushNotificationSettingsTrackEvent(
    val old: NotificationSettingsGroupType,
    val new: NotificationSettingsGroupType
) : BaseTrackEvent() {
    override val actionName: String = "updated"
    override val actionSubject: String = PUSH_NOTIFICATION_SETTINGS
    /**
     * Unlike the selection UI event, this event puts the new option in the subject id instead of
     * the attributes. Only the previous option goes into the attribute map, under
     * previousSelection.
     */
    override val actionSubjectId: String = new.getAnalyticsText()
    override val attributeMap: Map<String, String> = mapOf("previousSelection" to old.getAnalyticsText())
}
