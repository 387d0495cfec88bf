/*
 * Pairs a cloud notification with a push notification that describes the same event, searching in
 * either direction. Both public lookups scan their list in order and return the first element the
 * private predicate accepts. If the list is empty or nothing matches, they return null. The
 * predicate uses the push notification's category to pick which checks the cloud notification must
 * pass. Each branch yields true or null, and null becomes false.
 */
package com.atlassian.android.confluence.core.feature.notifications.data.model

import com.atlassian.android.confluence.core.feature.notifications.data.model.NotificationCategory.*
import com.atlassian.android.confluence.core.push.data.PushNotification
import com.atlassian.mobilekit.module.cloudplatform.notifications.client.CloudNotification

class DefaultNotificationMatchProvider : NotificationMatchProvider {

    /**
     * Only the first match counts, so if several push notifications match, the later ones are
     * ignored.
     */
    override fun getPushNotification(cn: CloudNotification, pns: List<PushNotification>): PushNotification? {
        return pns.find { pn -> isMatch(pn, cn) }
    }

    /**
     * Mirrors the lookup above with the roles swapped, and uses the same predicate so both
     * directions agree.
     */
    override fun getCloudNotification(pn: PushNotification, cns: List<CloudNotification>): CloudNotification? {
        return cns.find { cn -> isMatch(pn, cn) }
    }

    // Whether the cloud notification describes the same event as the push notification
    private fun isMatch(pn: PushNotification, cn: CloudNotification): Boolean {
        // Inside both scopes, bare names such as category, pageId and taskId come from the push
        // notification, and this is the parsed category.
        return with(pn) {
            with(NotificationCategory.from(category)) {
                when (this) {
                    // Needs a task id. With page id 123 and task id 45, the resource id must equal
                    // "123#45". A null task id gives null, which becomes false.
                    TASK_ASSIGN -> taskId?.let { cn.objectAri.resourceId == "$pageId#$taskId" }
                    // Both comment categories need the same comment and COMMENT metadata, which
                    // tells them apart from replies in the next branch.
                    COMMENT_CONTENT_CREATOR, COMMENT -> if (cn.refersToSameComment(pn) && cn.metadataContentTypeIs(CloudNotificationContentType.COMMENT)) true else null
                    COMMENT_REPLY -> if (cn.refersToSameComment(pn) && cn.metadataContentTypeIs(CloudNotificationContentType.COMMENT_REPLY)) true else null
                    LIKE_COMMENT -> if (cn.refersToSameComment(pn) && cn.eventTypeIs(CloudNotificationEventType.LIKE)) true else null
                    MENTION_COMMENT -> if (cn.refersToSameComment(pn) && cn.eventTypeIs(CloudNotificationEventType.MENTION)) true else null
                    // Page-level branches compare the page id and the event type.
                    SHARE -> if (cn.resourceRefersToSamePageId(pn) && cn.eventTypeIs(CloudNotificationEventType.SHARE)) true else null
                    // Uses the resource kind to keep page and blogpost events with the same event
                    // type apart.
                    LIKE_PAGE -> if (cn.resourceRefersToSamePageId(pn) && cn.eventTypeIs(CloudNotificationEventType.LIKE) && cn.resourceIsPage()) true else null
                    CREATE_PAGE -> if (cn.resourceRefersToSamePageId(pn) && cn.eventTypeIs(CloudNotificationEventType.CREATE) && cn.resourceIsPage()) true else null
                    EDIT_PAGE -> if (cn.resourceRefersToSamePageId(pn) && cn.eventTypeIs(CloudNotificationEventType.UPDATE) && cn.resourceIsPage()) true else null
                    // Mentions check the metadata content type instead of the resource kind.
                    MENTION_PAGE -> if (cn.resourceRefersToSamePageId(pn) && cn.eventTypeIs(CloudNotificationEventType.MENTION) && cn.metadataContentTypeIs(CloudNotificationContentType.PAGE)) true else null
                    LIKE_BLOGPOST -> if (cn.resourceRefersToSamePageId(pn) && cn.eventTypeIs(CloudNotificationEventType.LIKE) && cn.resourceIsBlogpost()) true else null
                    CREATE_BLOGPOST -> if (cn.resourceRefersToSamePageId(pn) && cn.eventTypeIs(CloudNotificationEventType.CREATE) && cn.resourceIsBlogpost()) true else null
                    EDIT_BLOGPOST -> if (cn.resourceRefersToSamePageId(pn) && cn.eventTypeIs(CloudNotificationEventType.UPDATE) && cn.resourceIsBlogpost()) true else null
                    MENTION_BLOGPOST -> if (cn.resourceRefersToSamePageId(pn) && cn.eventTypeIs(CloudNotificationEventType.MENTION) && cn.metadataContentTypeIs(CloudNotificationContentType.BLOGPOST)) true else null
                    else -> null
                }
            } ?: false
        }
    }

}
