/*
 * Likes and unlikes page 2002 and its comment 3001 in turn, and after each tap checks both the
 * likes row for the user id and what the screen shows. The page's like view is looked up once by
 * resource name and kept, so its selected state is read from the same view after every tap. The
 * two rounds must run in this order, because each unlike expects the like that the first round
 * added.
 */
package com.atlassian.android.confluence.core.host.jobs

import android.view.View
import com.atlassian.android.confluence.core.host.Start
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import standin.StandIn

/** Likes on a page and on a comment: each like and unlike lands at the site, and the page shows it. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LikesTest {

    @Test
    fun pageAndCommentAreLikedAndUnliked() {
        val start = Start()
        start.signIn("Acme")
        listOf("tap:recents_action", "tap:Release checklist").forEach { start.perform(it) }
        val ada = "557058:ada"
        val activity = start.screen()
        // The id is resolved by name from the app's resources, the same name the tap command uses
        // below.
        val pageLike = activity.findViewById<View>(activity.resources.getIdentifier("page_like_iv", "id", activity.packageName))
        assertFalse(pageLike.isSelected)
        // Nothing is liked at the start, so the later "1 like" can only come from the tap on the
        // comment.
        assertFalse(start.texts().contains("1 like"))

        start.perform("tap:page_like_iv")
        assertNotNull(StandIn.data.row("likes", "content" to "2002", "user" to ada))
        assertTrue(pageLike.isSelected)
        // The part after @ names the comment's text, so the tap reaches the like view of that
        // comment and not another one.
        start.perform("tap:comment_like_iv@Do we tag before or after the notes?")
        assertNotNull(StandIn.data.row("likes", "content" to "3001", "user" to ada))
        assertTrue(start.texts().contains("1 like"))

        start.perform("tap:page_like_iv")
        // After the second tap the row is gone, so an unlike removes the like and does not keep it
        // in some other state.
        assertNull(StandIn.data.row("likes", "content" to "2002", "user" to ada))
        assertFalse(pageLike.isSelected)
        start.perform("tap:comment_like_iv@Do we tag before or after the notes?")
        assertNull(StandIn.data.row("likes", "content" to "3001", "user" to ada))
        assertFalse(start.texts().contains("1 like"))
    }

    @After
    fun processEnds() = Start.processEnds()

    companion object {
        @BeforeClass
        @JvmStatic
        fun standIn() = StandIn.start()
    }
}
