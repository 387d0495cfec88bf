/*
 * Tests PushNotification's Bundle round trip, its Parcel round trip and the flags it derives from
 * category and ids. All three start from one blog-post mention that has a taskId and no commentId.
 */
package com.atlassian.android.confluence.core.push.data

import android.os.Bundle
import android.os.Parcel
import com.atlassian.android.confluence.core.common.internal.model.content.ContentType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PushNotificationTest {

    private val mention = PushNotification(
        id = "pn-1", title = "Ann mentioned you", description = "in Guide", iconUrl = null,
        pageId = 42L, commentId = null, taskId = 7L, contentType = ContentType.BLOGPOST, category = "mention-blogpost"
    )

    @Test
    fun bundleExtrasRoundTripAndMissingFieldsRejectTheBundle() {
        // Writing the fields as extras and reading them back through fromBundle must give an equal
        // object.
        val bundle = Bundle().apply { addExtra(mention) }
        assertEquals(mention, PushNotification.fromBundle(bundle))

        // Bundle(bundle) copies the extras, so each case changes only its own copy. A page id
        // stored as Int instead of Long, or a missing title, must make fromBundle return null.
        val intPageId = Bundle(bundle).apply { putInt(PushNotification.PAGE_ID, 42) }
        assertNull(PushNotification.fromBundle(intPageId))
        val noTitle = Bundle(bundle).apply { remove(PushNotification.TITLE) }
        assertNull(PushNotification.fromBundle(noTitle))
    }

    @Test
    fun parcelKeepsAbsentAndPresentIds() {
        val comment = mention.copy(commentId = 9L, taskId = null, iconUrl = "https://x/i.png", category = "comment")
        for (pn in listOf(mention, comment)) {
            // The parcel is rewound with setDataPosition(0) so reading starts where writing began.
            // The two cases cover a null commentId with a taskId, and a commentId with a null
            // taskId.
            val parcel = Parcel.obtain()
            pn.writeToParcel(parcel, 0)
            parcel.setDataPosition(0)
            assertEquals(pn, PushNotification.CREATOR.createFromParcel(parcel))
            parcel.recycle()
        }
    }

    @Test
    fun categoryDecidesMentionDirectAndBundling() {
        assertTrue(mention.isMentionInPageOrBlog)
        assertTrue(mention.isDirect)
        assertFalse(mention.shouldBeBundled)

        // A comment-reply with a commentId flips each flag of the mention: not direct, bundled,
        // not a mention.
        val reply = mention.copy(commentId = 3L, category = "comment-reply")
        assertFalse(reply.isDirect)
        assertTrue(reply.shouldBeBundled)
        assertFalse(reply.isMentionInPageOrBlog)
    }
}
