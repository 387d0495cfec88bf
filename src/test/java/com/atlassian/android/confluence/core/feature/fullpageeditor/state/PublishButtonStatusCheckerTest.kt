/*
 * Tests the publish button check: it needs a non-empty title, and a Disconnected collab state
 * blocks it, across the five cases below.
 */
package com.atlassian.android.confluence.core.feature.fullpageeditor.state

import com.atlassian.android.confluence.core.feature.fullpageeditor.model.PublishButtonStatus.DISABLED
import com.atlassian.android.confluence.core.feature.fullpageeditor.model.PublishButtonStatus.ENABLED
import org.junit.Assert.assertEquals
import org.junit.Test

class PublishButtonStatusCheckerTest {

    private val checker = PublishButtonStatusChecker()

    @Test
    fun publishNeedsATitleAndNoLostCollabConnection() {
        assertEquals(ENABLED, checker.check("Guide", CollabEditState.Connected))
        assertEquals(ENABLED, checker.check("Guide", CollabEditState.Disabled))
        // A title of one space still enables publishing, so the check is on emptiness, not
        // blankness. Unsupported collab does not block publishing.
        assertEquals(ENABLED, checker.check(" ", CollabEditState.Unsupported))
        // An empty title disables publishing even while connected.
        assertEquals(DISABLED, checker.check("", CollabEditState.Connected))
        // Disconnected disables publishing even when there is a title.
        assertEquals(DISABLED, checker.check("Guide", CollabEditState.Disconnected))
    }
}
