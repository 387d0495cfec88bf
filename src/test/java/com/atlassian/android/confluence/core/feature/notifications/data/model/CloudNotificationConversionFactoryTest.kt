/*
 * Tests the extension functions that read a cloud notification: its category, and the page, page
 * type, comment and task ids it points at. The cloud helper builds a notification whose object ARI
 * holds a resource type and id. It can add metadata content and extra data entries that are parsed
 * from JSON strings. Each derived value comes from some mix of those three sources.
 */
package com.atlassian.android.confluence.core.feature.notifications.data.model

import com.atlassian.android.confluence.core.common.internal.model.content.ContentType
import com.atlassian.mobilekit.ari.Ari
import com.atlassian.mobilekit.module.cloudplatform.notifications.client.CloudNotification
import com.atlassian.mobilekit.module.cloudplatform.notifications.client.Content
import com.atlassian.mobilekit.module.cloudplatform.notifications.client.Metadata
import java.util.Date
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class CloudNotificationConversionFactoryTest {

    /**
     * Title and timestamp are fixed for every notification. A given contentId becomes the metadata
     * content with that id. Each data value is a JSON string turned into a JSONObject under its
     * key.
     */
    private fun cloud(
        type: String,
        id: String,
        eventType: String,
        direct: Boolean = false,
        contentId: String? = null,
        data: Map<String, String> = emptyMap()
    ) = CloudNotification(
        id = "cn",
        title = "Guide",
        template = "user did something",
        objectAri = Ari(resourceOwner = "confluence", cloudId = "c1", resourceType = type, resourceId = id),
        objectId = "ari:cloud:confluence:c1:$type/$id",
        eventType = eventType,
        timestamp = Date(0),
        isRead = false,
        direct = direct,
        grouping = null,
        metadata = Metadata(contentId?.let { Content(it, "Guide", "https://x/$it") }, HashMap(data.mapValues { JSONObject(it.value) })),
        avatars = ArrayList()
    )

    /**
     * Data entry that names the content subtype, used by the comment, mention and share cases.
     */
    private fun subtype(type: String) = "contentType" to """{"contentType":"$type"}"""
    /**
     * Data entry that names the container of a comment: its id and its content type.
     */
    private fun container(id: String, type: String) = "contentContainer" to """{"id":"$id","contentType":"$type"}"""

    @Test
    fun resourceAndEventTypeDecideTheCategory() {
        // Resource type plus event type give the category: a page Like is LIKE_PAGE, and a
        // blogpost Update is EDIT_BLOGPOST. A comment Create with no subtype is plain COMMENT.
        assertEquals(NotificationCategory.LIKE_PAGE, cloud("page", "42", "Like").getNotificationCategory())
        assertEquals(NotificationCategory.EDIT_BLOGPOST, cloud("blogpost", "42", "Update").getNotificationCategory())
        assertEquals(NotificationCategory.COMMENT, cloud("comment", "9", "Create").getNotificationCategory())
        // A direct comment whose subtype is the reply one becomes COMMENT_REPLY instead of
        // COMMENT.
        assertEquals(
            NotificationCategory.COMMENT_REPLY,
            cloud("comment", "9", "Create", direct = true, data = mapOf(subtype("confluence-comment-reply"))).getNotificationCategory()
        )
        // A direct comment with the plain comment subtype becomes COMMENT_CONTENT_CREATOR.
        assertEquals(
            NotificationCategory.COMMENT_CONTENT_CREATOR,
            cloud("comment", "9", "Create", direct = true, data = mapOf(subtype("confluence-comment"))).getNotificationCategory()
        )
        // For a Mention, the category follows the subtype entry.
        assertEquals(NotificationCategory.MENTION_BLOGPOST, cloud("blogpost", "42", "Mention", data = mapOf(subtype("blogpost"))).getNotificationCategory())
        // A content resource whose id holds a '#' gives TASK_ASSIGN on Create.
        assertEquals(NotificationCategory.TASK_ASSIGN, cloud("content", "123#45", "Create").getNotificationCategory())
        assertEquals(NotificationCategory.SHARE, cloud("page", "42", "Share").getNotificationCategory())
        // A Share is SHARE both on a page resource and on a generic content resource whose subtype
        // is page.
        assertEquals(NotificationCategory.SHARE, cloud("content", "42", "Share", data = mapOf(subtype("page"))).getNotificationCategory())
        // A combination not handled, such as a comment Update, gives UNKNOWN.
        assertEquals(NotificationCategory.UNKNOWN, cloud("comment", "9", "Update").getNotificationCategory())
    }

    @Test
    fun commentsPointAtTheirContainerPage() {
        val comment = cloud("comment", "9", "Create", data = mapOf(container("42", "blogpost")))
        // The comment's page comes from the contentContainer entry (id 42, blogpost) and takes the
        // notification title. The comment id is the resource id 9.
        assertEquals(NotificationPage(42L, ContentType.BLOGPOST, watched = null, title = "Guide", lastModifiedDate = null), comment.getPage())
        assertEquals(9L, comment.getCommentId())

        // For a mention of a comment, the page id and type also come from the container, not from
        // the resource.
        val commentMention = cloud("comment", "9", "Mention", data = mapOf(subtype("comment"), container("42", "page")))
        assertEquals(42L, commentMention.getPageId())
        assertEquals(ContentType.PAGE, commentMention.getPageType())
        assertEquals(9L, commentMention.getCommentId())
    }

    @Test
    fun tasksSharesAndPageMentionsTakeThePageIdFromTheirOwnPlace() {
        // In "123#45" the part before '#' is the page id 123 and the part after it is the task id
        // 45. A content resource gives page type UNKNOWN and no comment id.
        val task = cloud("content", "123#45", "Create")
        assertEquals(123L, task.getPageId())
        assertEquals(45L, task.getTaskId())
        assertEquals(ContentType.UNKNOWN, task.getPageType())
        assertNull(task.getCommentId())

        // A share uses its own resource id as the page id and its resource type as the page type,
        // and it has no task id.
        val share = cloud("blogpost", "77", "Share")
        assertEquals(77L, share.getPageId())
        assertEquals(ContentType.BLOGPOST, share.getPageType())
        assertNull(share.getTaskId())

        // A page mention takes its page id (42) from the metadata content, not from the resource
        // id 1.
        val pageMention = cloud("page", "1", "Mention", contentId = "42", data = mapOf(subtype("page")))
        assertEquals(42L, pageMention.getPageId())
        assertEquals(ContentType.PAGE, pageMention.getPageType())
        assertNull(pageMention.getCommentId())
    }
}
