/*
 * Logs analytics for the reaction details modal of one reacted object, fixed at construction by
 * its reaction ARI. The screen view goes through logScreen. Person clicks, expansions and closing
 * go through logUiWithObject with the same modal as the screen, and take their object type and id
 * from the ARI's object ARI. Action names and attribute keys come from the ReactionAnalytics
 * companion, so both classes report with one vocabulary.
 */
package com.atlassian.android.confluence.core.feature.reactions

import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker
import com.atlassian.android.confluence.core.common.analytics.ScreenEvent
import com.atlassian.android.confluence.core.feature.reactions.ReactionAnalytics.Companion.ACTION_CLOSED
import com.atlassian.android.confluence.core.feature.reactions.ReactionAnalytics.Companion.ACTION_EXPANDED
import com.atlassian.android.confluence.core.feature.reactions.ReactionAnalytics.Companion.ACTION_SUBJECT_REACTION_DETAILS
import com.atlassian.android.confluence.core.feature.reactions.ReactionAnalytics.Companion.ATTRIBUTE_COUNT
import com.atlassian.android.confluence.core.feature.reactions.ReactionAnalytics.Companion.ATTRIBUTE_EMOJI_ID
import com.atlassian.android.confluence.mobius.analytics.DataUiEvent
import com.atlassian.mobilekit.module.reactions.ReactionAri

class ReactionDetailsAnalytics(
    private val tracker: ConnieUserTracker,
    private val reactionAri: ReactionAri
) {
    fun reactionDetailsScreen() {
        tracker.logScreen(ReactionDetailsModal)
    }

    /**
     * Logs a tapped person row: the user id becomes the subject id, and the emoji id goes under
     * the emojiID attribute.
     */
    fun reactionDetailsPersonClicked(
        emojiId: String,
        userId: String,
    ) {
        tracker.logUiWithObject(
            ReactionDetailsModal,
            DataUiEvent(
                objectType = reactionAri.toObjectType(),
                objectId = reactionAri.toObjectId(),
                action = "clicked",
                actionSubject = "row",
                actionSubjectId = userId,
                attributes = mapOf(ATTRIBUTE_EMOJI_ID to emojiId)
            )
        )
    }

    /**
     * Logs one emoji's details being expanded: the emoji id is the subject id and the count goes
     * under the userCount attribute.
     */
    fun reactionDetailsExpanded(emojiId: String, userCount: Int) {
        tracker.logUiWithObject(
            ReactionDetailsModal,
            DataUiEvent(
                objectType = reactionAri.toObjectType(),
                objectId = reactionAri.toObjectId(),
                action = ACTION_EXPANDED,
                actionSubject = ACTION_SUBJECT_REACTION_DETAILS,
                actionSubjectId = emojiId,
                attributes = mapOf(ATTRIBUTE_COUNT to userCount)
            )
        )
    }

    fun reactionDetailsClosed() {
        tracker.logUiWithObject(
            ReactionDetailsModal,
            DataUiEvent(
                objectType = reactionAri.toObjectType(),
                objectId = reactionAri.toObjectId(),
                action = ACTION_CLOSED,
                actionSubject = ACTION_SUBJECT_REACTION_DETAILS
            )
        )
    }

    /**
     * Screen event used both as the logged screen and as the screen of every UI event here and in
     * ReactionAnalytics.
     */
    object ReactionDetailsModal : ScreenEvent {
        override val name = "reactionDetailsModal"
    }
}
