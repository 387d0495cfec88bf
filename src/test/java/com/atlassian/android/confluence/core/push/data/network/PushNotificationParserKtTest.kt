/*
 * Checks how a received push payload, read by Gson into ReceivedPushNotification, becomes the
 * PushNotification model through toModel. The parse helper fixes id, title and description and
 * inserts only the action object, so each test varies just that part. The tests cover a full
 * mapping, absent optional parts with an upper-case and an unknown content type, and content that
 * has no page.
 */
package com.atlassian.android.confluence.core.push.data.network

import com.atlassian.android.confluence.core.common.internal.model.content.ContentType
import com.atlassian.android.confluence.core.push.data.PushNotification
import com.atlassian.android.confluence.core.push.data.network.model.ReceivedPushNotification
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test

class PushNotificationParserKtTest {

    /**
     * The action text is inserted as raw JSON, so callers pass an object literal, not a quoted
     * string.
     */
    private fun parse(action: String) = Gson().fromJson(
        """{"id":"pn-1","title":"New reply","description":"on Guide","action":$action}""",
        ReceivedPushNotification::class.java
    ).toModel()

    @Test
    fun receivedPayloadMapsToTheNotificationModel() {
        // pageId, commentId and taskId come from content.page.id, content.comment.id and
        // metadata.taskId as Long values. Page type "blogpost" sets contentType, target type
        // "comment" sets targetType, and iconUrl stays null because the payload has no icon.
        val model = parse(
            """{"category":"comment-reply","priority":2,"type":"reply","target":{"type":"comment"},
                "metadata":{"taskId":5},
                "content":{"page":{"id":42,"type":"blogpost","title":"Guide"},"comment":{"id":9,"location":"footer"}}}"""
        )

        assertEquals(
            PushNotification(
                id = "pn-1", title = "New reply", description = "on Guide", iconUrl = null,
                pageId = 42L, commentId = 9L, taskId = 5L, contentType = ContentType.BLOGPOST,
                category = "comment-reply", priority = 2, targetType = ContentType.COMMENT
            ),
            model
        )
    }

    @Test
    fun optionalPartsMayBeAbsentAndUnknownTypesAreKept() {
        // Page type "PAGE" in upper case still maps to ContentType.PAGE, while target type
        // "whiteboard" falls to UNKNOWN instead of failing.
        val model = parse("""{"category":"share","priority":0,"target":{"type":"whiteboard"},"content":{"page":{"id":1,"type":"PAGE","title":"T"}}}""")

        assertEquals(null, model.commentId)
        assertEquals(null, model.taskId)
        assertEquals(ContentType.PAGE, model.contentType)
        assertEquals(ContentType.UNKNOWN, model.targetType)
    }

    @Test(expected = NullPointerException::class)
    fun payloadWithoutAPageIsRejected() {
        // With no page under content, toModel throws NullPointerException instead of producing a
        // model without a page id.
        parse("""{"category":"share","priority":0,"target":{"type":"page"},"content":{}}""")
    }
}
