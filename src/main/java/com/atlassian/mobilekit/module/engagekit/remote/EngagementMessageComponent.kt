/*
 * Base for the displayable parts of a message, each keyed by message id, variation id and index.
 * The only subtype here is a modal dialog with a primary action, an optional secondary action and
 * an optional image.
 */
package com.atlassian.mobilekit.module.engagekit.remote

import java.net.URL

sealed class EngagementMessageComponent(
    val messageId: String,
    val variationId: String,
    val index: Int,
    val title: String,
    val body: String,
    val triggers: List<Trigger>,
    val holdout: Boolean
) {
    /**
     * For example, messageId "m1", variationId "v2" and index 0 give "m1-v2-0".
     */
    val identifier: String = "$messageId-$variationId-$index"

    override fun hashCode(): Int {
        return ((this.messageId.hashCode() * 31 + this.variationId.hashCode()) * 31) + this.index
    }

    /**
     * The subclass is not compared, so any two components with the same three keys are equal,
     * whatever their title, body or triggers.
     */
    override fun equals(other: Any?): Boolean {
        return (other is EngagementMessageComponent)
            && (other.messageId == this.messageId)
            && (other.variationId == this.variationId)
            && (other.index == this.index)
    }

    class ModalDialogComponentEngagement(
        messageId: String,
        variationId: String,
        index: Int,
        title: String,
        body: String,
        val primaryAction: Action,
        val secondaryAction: Action?,
        val imageURL: URL?,
        triggers: List<Trigger>,
        holdout: Boolean
    ): EngagementMessageComponent(messageId, variationId, index, title, body, triggers, holdout)
}
