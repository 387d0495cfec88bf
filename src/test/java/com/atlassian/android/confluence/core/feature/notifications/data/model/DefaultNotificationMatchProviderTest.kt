/*
 * Tests how a push notification is paired with its cloud notification, and back.
 * getCloudNotification picks the entry in a list that fits a push's category string and ids, or
 * returns null. getPushNotification picks a push for a given cloud notification. The fields
 * compared depend on the category. Tasks compare page and task id, and comments compare container,
 * comment id and subtype. Page events compare event type, resource type and page id.
 */
package com.atlassian.android.confluence.core.feature.notifications.data.model

import com.atlassian.android.confluence.core.common.internal.model.content.ContentType
import com.atlassian.android.confluence.core.push.data.PushNotification
import com.atlassian.mobilekit.ari.Ari
import com.atlassian.mobilekit.module.cloudplatform.notifications.client.CloudNotification
import com.atlassian.mobilekit.module.cloudplatform.notifications.client.Metadata
import java.util.Date
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class DefaultNotificationMatchProviderTest {

    private val matcher = DefaultNotificationMatchProvider()

    /**
     * The id combines type, resource id and event type, so the notifications built in one test
     * differ from each other. direct is always true here.
     */
    private fun cloud(type: String, id: String, eventType: String, data: Map<String, String> = emptyMap()) = CloudNotification(
        id = "cn-$type-$id-$eventType",
        title = "t",
        template = "user did something",
        objectAri = Ari(resourceOwner = "confluence", cloudId = "c1", resourceType = type, resourceId = id),
        objectId = "ari:cloud:confluence:c1:$type/$id",
        eventType = eventType,
        timestamp = Date(0),
        isRead = false,
        direct = true,
        grouping = null,
        metadata = Metadata(data = HashMap(data.mapValues { JSONObject(it.value) })),
        avatars = ArrayList()
    )

    /**
     * Push for page 42 with content type PAGE; the comment and task ids are null unless given. The
     * category is the last constructor argument.
     */
    private fun push(category: String, pageId: Long = 42, commentId: Long? = null, taskId: Long? = null) =
        PushNotification("pn", "t", "d", null, pageId, commentId, taskId, ContentType.PAGE, category)

    /**
     * Comment 9 created on page 42 with the given subtype, the shape that both comment categories
     * match against.
     */
    private fun commentOnPage42(subtype: String) = cloud(
        "comment", "9", "Create",
        mapOf("contentContainer" to """{"id":"42","contentType":"page"}""", "contentType" to """{"contentType":"$subtype"}""")
    )

    @Test
    fun taskAssignmentMatchesThePageAndTaskId() {
        val task = cloud("task", "123#45", "Create")
        // The page id 123 and task id 45 both match the "123#45" resource id.
        assertEquals(task, matcher.getCloudNotification(push("task-assign", pageId = 123, taskId = 45), listOf(task)))
        // A missing task id, or a different one (46), gives no match even with the right page.
        assertNull(matcher.getCloudNotification(push("task-assign", pageId = 123), listOf(task)))
        assertNull(matcher.getCloudNotification(push("task-assign", pageId = 123, taskId = 46), listOf(task)))
    }

    @Test
    fun commentsMatchByContainerCommentIdAndSubtype() {
        val comment = commentOnPage42("confluence-comment")
        val reply = commentOnPage42("confluence-comment-reply")

        // List order does not decide: "comment" skips the reply, and "comment-reply" skips the
        // plain comment.
        assertEquals(comment, matcher.getCloudNotification(push("comment", commentId = 9), listOf(reply, comment)))
        assertEquals(reply, matcher.getCloudNotification(push("comment-reply", commentId = 9), listOf(comment, reply)))
        // A different comment id gives no match.
        assertNull(matcher.getCloudNotification(push("comment", commentId = 8), listOf(comment)))
        // The right comment id on another page (41) gives no match.
        assertNull(matcher.getCloudNotification(push("comment", pageId = 41, commentId = 9), listOf(comment)))
        // A comment without container and subtype data cannot match.
        assertNull(matcher.getCloudNotification(push("comment", commentId = 9), listOf(cloud("comment", "9", "Create"))))
    }

    @Test
    fun pageEventsMatchByEventTypeAndResourceType() {
        val pageLike = cloud("page", "42", "Like")
        val blogLike = cloud("blogpost", "42", "Like")
        val pageEdit = cloud("page", "42", "Update")

        // like-page picks the page Like out of a blogpost Like and a page Update, all on id 42.
        assertEquals(pageLike, matcher.getCloudNotification(push("like-page"), listOf(blogLike, pageEdit, pageLike)))
        assertEquals(blogLike, matcher.getCloudNotification(push("like-blogpost"), listOf(pageLike, blogLike)))
        assertEquals(pageEdit, matcher.getCloudNotification(push("edit-page"), listOf(pageLike, pageEdit)))
        // Push page id 43 does not match resource id 42.
        assertNull(matcher.getCloudNotification(push("like-page", pageId = 43), listOf(pageLike)))
        // share-group does not match a page Share event.
        assertNull(matcher.getCloudNotification(push("share-group"), listOf(cloud("page", "42", "Share"))))

        val pushes = listOf(push("like-blogpost"), push("like-page"))
        // The reverse lookup returns the push whose category fits, here the second one in the
        // list.
        assertEquals(pushes[1], matcher.getPushNotification(pageLike, pushes))
    }
}
