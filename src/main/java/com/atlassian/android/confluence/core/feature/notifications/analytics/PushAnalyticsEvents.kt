/*
 * Models analytics track events for a mobile push: receipt, the decision to display it, opening
 * it, clearing one, and a bulk clear during sync. Every event reports actionSubject "mobilePush"
 * and differs in actionName and attributes. Each field is computed in a getter from the wrapped
 * PushNotification or view-page request every time it is read. The getters use the object-type and
 * object-id helpers and the constants from PushAnalyticsModel.
 */
package com.atlassian.android.confluence.core.feature.notifications.analytics

import com.atlassian.android.confluence.core.common.analytics.BaseTrackEvent
import com.atlassian.android.confluence.core.common.analytics.TrackEvent
import com.atlassian.android.confluence.core.push.data.PushNotification
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.ui.request.ViewPageRequest

/**
 * The nested events extend BaseTrackEvent, not this sealed class, so they are not its subtypes; it
 * only groups them under one name.
 */
sealed class PushAnalyticsEvents : TrackEvent {
    data class PushReceived(val notification: PushNotification) : BaseTrackEvent() {
        override val objectType: String
            get() = notification.getObjectType()

        override val objectId: String
            get() = notification.getObjectId().toString()

        /**
         * The notification id ties together the received, displayed and cleared events of one
         * push.
         */
        override val actionSubjectId: String?
            get() = notification.id

        override val actionName: String
            get() = RECEIVED

        override val actionSubject: String
            get() = MOBILE_PUSH

        /**
         * A null category type is sent as an empty string, so the map never holds null.
         */
        override val attributeMap: Map<String, Any>
            get() = hashMapOf(
                "eventType" to getPushCategoryType(notification.category).orEmpty(),
                "direct" to notification.isDirect
            )
    }

    data class PushToBeDisplayed(val notification: PushNotification) : BaseTrackEvent() {
        override val objectType: String
            get() = notification.getObjectType()

        override val objectId: String
            get() = notification.getObjectId().toString()

        override val actionSubjectId: String?
            get() = notification.id

        /**
         * This event is identical to PushReceived except for this action name.
         */
        override val actionName: String
            get() = NOTIFIED

        override val actionSubject: String
            get() = MOBILE_PUSH

        override val attributeMap: Map<String, Any>
            get() = hashMapOf(
                "eventType" to getPushCategoryType(notification.category).orEmpty(),
                "direct" to notification.isDirect
            )
    }

    /**
     * This event is built from the navigation request rather than the notification, so the
     * category type and direct flag come in as parameters.
     */
    data class PushOpened(
        private val request: ViewPageRequest.IdBasedRequest,
        private val categoryType: String?,
        private val isDirect: Boolean
    ) : BaseTrackEvent() {
        /**
         * This throws NullPointerException if the request has neither scrollToCommentId nor
         * pushNotificationEvent.
         */
        override val objectType: String
            get() = request.getObjectType()

        override val objectId: String
            get() = request.getObjectId().toString()

        /**
         * This is null when the request carries no push event.
         */
        override val actionSubjectId: String?
            get() = request.pushNotificationEvent?.pushId

        override val actionName: String
            get() = OPENED

        override val actionSubject: String
            get() = MOBILE_PUSH

        override val attributeMap: Map<String, Any>
            get() = hashMapOf(
                "eventType" to categoryType.orEmpty(),
                "direct" to isDirect
            )
    }

    data class PushCleared(val notification: PushNotification) : BaseTrackEvent() {
        override val objectType: String
            get() = notification.getObjectType()

        override val objectId: String
            get() = notification.getObjectId().toString()

        override val actionSubjectId: String?
            get() = notification.id

        override val actionName: String
            get() = CLEARED

        override val actionSubject: String
            get() = MOBILE_PUSH

        /**
         * Method DIRECT marks a single notification cleared, as opposed to INDIRECT for the bulk
         * clear during sync.
         */
        override val attributeMap: Map<String, Any>
            get() = hashMapOf<String, Any>(METHOD to DIRECT)
    }

    data class PushesClearedBySync(
        val notificationsCount: Int
    ) : BaseTrackEvent() {
        override val actionName: String
            get() = CLEARED

        override val actionSubject: String
            get() = MOBILE_PUSH

        override val actionSubjectId: String?
            get() = null

        /**
         * This event has no object fields and no subject id; for example, 3 cleared pushes give
         * method "indirect" and totalNotifications 3.
         */
        override val attributeMap: Map<String, Any>
            get() = hashMapOf<String, Any>(
                METHOD to INDIRECT,
                NOTIFICATION_COUNT to notificationsCount
            )
    }
}
