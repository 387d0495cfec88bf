/*
 * Predicts an edit locally by producing an update that applies the new body before the server
 * answers.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.provider.flightcontrol

import com.atlassian.android.confluence.shared.data.room.update.EditCommentUpdate
import com.atlassian.confluence.core.flightcontrol.MutationLocalPredicter
import com.atlassian.confluence.core.flightcontrol.normalizer.Normalizable
import org.joda.time.Instant

class PageCommentEditPredictor : MutationLocalPredicter {
    private val commentId: String
    private val body: String

    constructor(commentId: String, body: String) {
        this.commentId = commentId
        this.body = body
    }

    /**
     * The timestamp is the current moment as the default string form of a Joda Instant. commentId
     * must parse as a Long.
     */
    override suspend fun predict(): List<Normalizable> {
        return listOf(
            EditCommentUpdate(
                commentId.toLong(),
                body,
                Instant.now().toString()
            )
        )
    }
}
