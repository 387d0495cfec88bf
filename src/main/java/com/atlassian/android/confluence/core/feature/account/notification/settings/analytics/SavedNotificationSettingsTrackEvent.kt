/*
 * Describes an analytics track event for a saved site notification setting and the system push
 * state, with a fixed action and subject and no subject id.
 */
package com.atlassian.android.confluence.core.feature.account.notification.settings.analytics

import com.atlassian.android.confluence.core.common.analytics.BaseTrackEvent

data class SavedNotificationSettingsTrackEvent(
    val notificationSetting: String,
    val pushEnabled: Boolean
) : BaseTrackEvent() {

    override val actionName: String = "initialized"

    override val actionSubject: String = "account"

    override val actionSubjectId: String? = null

    /**
     * Built once at construction from the two constructor values, under keys that differ from the
     * property names.
     */
    override val attributeMap: Map<String, Any> = mapOf(
        "systemPushSettingsOn" to pushEnabled,
        "sitePushNotificationSettings" to notificationSetting
    )
}
