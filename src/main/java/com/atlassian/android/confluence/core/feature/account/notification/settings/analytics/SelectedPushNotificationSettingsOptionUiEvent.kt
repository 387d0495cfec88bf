/*
 * Describes the analytics UI event for a user picking a push notification option. The action,
 * subject and subject id are fixed, and the chosen option's analytics text is the only attribute.
 */
package com.atlassian.android.confluence.core.feature.account.notification.settings.analytics

import com.atlassian.android.confluence.core.common.analytics.BaseUiEvent
import com.atlassian.android.confluence.core.feature.account.notification.settings.data.model.NotificationSettingsGroupType
import com.atlassian.android.confluence.core.feature.account.notification.settings.data.model.getAnalyticsText

data class SelectedPushNotificationSettingsOptionUiEvent(
    val new: NotificationSettingsGroupType
) : BaseUiEvent() {
    override val actionName: String = "selected"
    override val actionSubject: String = "option"
    override val actionSubjectId: String = PUSH_NOTIFICATION_SETTINGS
    /**
     * Computed once from new when the event is created.
     */
    override val attributeMap: Map<String, String> = mapOf("selection" to new.getAnalyticsText())
}
