/*
 * Logs emoji-picker analytics for a reacted object under the reaction details modal screen. Each
 * method builds a DataUiEvent and hands it to the tracker. The event's object type and id are the
 * resource type and id of the reaction ARI's object ARI, taken from the two extension functions at
 * the end. The companion constants are action names and attribute keys that
 * ReactionDetailsAnalytics also imports, so both classes log with the same strings.
 */
package com.atlassian.android.confluence.core.feature.reactions

import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker
import com.atlassian.android.confluence.mobius.analytics.DataUiEvent
import com.atlassian.mobilekit.module.reactions.ReactionAri

class ReactionAnalytics(
    private val tracker: ConnieUserTracker
) {
    /**
     * Logs a pick with the emoji id as the subject id; the "clicked" action is a literal, not a
     * companion constant.
     */
    fun emojiPicked(
        ari: ReactionAri,
        emojiId: String
    ) {
        tracker.logUiWithObject(
            ReactionDetailsAnalytics.ReactionDetailsModal,
            DataUiEvent(
                objectType = ari.toObjectType(),
                objectId = ari.toObjectId(),
                action = "clicked",
                actionSubject = ACTION_SUBJECT_EMOJI_PICKER,
                actionSubjectId = emojiId
            )
        )
    }

    /**
     * Logs the picker closing; no subject id is set, so the event names no emoji.
     */
    fun emojiPickerDismissed(ari: ReactionAri) {
        tracker.logUiWithObject(
            ReactionDetailsAnalytics.ReactionDetailsModal,
            DataUiEvent(
                objectType = ari.toObjectType(),
                objectId = ari.toObjectId(),
                action = ACTION_CLOSED,
                actionSubject = ACTION_SUBJECT_EMOJI_PICKER
            )
        )
    }

    companion object {
        const val ATTRIBUTE_EMOJI_ID = "emojiID"
        const val ATTRIBUTE_COUNT = "userCount"

        const val ACTION_EXPANDED = "expanded"
        const val ACTION_CLOSED = "closed"
        const val ACTION_SUBJECT_EMOJI_PICKER = "emojiPicker"
        const val ACTION_SUBJECT_REACTION_DETAILS = "reactionDetails"
    }
}

/**
 * Uses the object ARI, not the container ARI, so events describe the reacted item itself.
 */
internal fun ReactionAri.toObjectType(): String =
    objectAri.resourceType

internal fun ReactionAri.toObjectId(): String =
    objectAri.resourceId
