/*
 * Tests how Reaction.toEntity turns a reaction into a database row. Both ARIs are stored as
 * strings, and pageId comes from whichever ARI is a page.
 */
package com.atlassian.android.confluence.core.feature.reactions

import com.atlassian.android.confluence.shared.data.room.ReactionEntity
import com.atlassian.mobilekit.ari.Ari
import com.atlassian.mobilekit.module.reactions.ReactionAri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ReactionStoreTest {

    /**
     * The owner and cloud id are fixed, so only the resource type and id vary between ARIs.
     */
    private fun ari(type: String, id: String) = Ari(resourceOwner = "confluence", cloudId = "c1", resourceType = type, resourceId = id)

    @Test
    fun serverReactionIsStoredUnderBothAriStringsWithThePagesId() {
        val space = ari("space", "9")
        val page = ari("page", "42")
        // The emoji id, count and reacted flag are copied, and hasLocalChanges starts false.
        // pageId is the resource id of the page object ARI.
        assertEquals(
            ReactionEntity(
                containerAri = space.toString(),
                objectAri = page.toString(),
                emojiId = "1f44d",
                commentId = null,
                pageId = "42",
                isReacted = true,
                count = 3,
                hasLocalChanges = false
            ),
            Reaction(ReactionAri(space, page), "1f44d", 3, true).toEntity()
        )
    }

    @Test
    fun pageIdFallsBackToTheContainerAndIsNullOffPages() {
        // A reaction on a comment inside a page takes its pageId from the container ARI.
        val onComment = ReactionAri(ari("page", "42"), ari("comment", "77"))
        assertEquals("42", Reaction(onComment, "2764", 1, false).toEntity().pageId)

        // Neither ARI is a page (space, then blogpost), so pageId is null.
        val onBlog = ReactionAri(ari("space", "9"), ari("blogpost", "5"))
        assertNull(Reaction(onBlog, "2764", 1, false).toEntity().pageId)
    }
}
