/*
 * Holds one fetched message with its components, and its identity comes only from messageId and
 * variationId.
 */
package com.atlassian.mobilekit.module.engagekit.remote

data class EngagementMessage(
    private val messageId: String,
    private val variationId: String,
    val components: List<EngagementMessageComponent>,
    private val holdout: Boolean
) {
    override fun hashCode(): Int {
        return this.messageId.hashCode() * 31 + this.variationId.hashCode()
    }

    /**
     * Components and holdout are ignored, so two messages that differ only there compare equal and
     * collapse in a set. hashCode uses the same two ids to stay consistent with this.
     */
    override fun equals(other: Any?): Boolean {
        return (other is EngagementMessage) &&
            (this.messageId == other.messageId) &&
            (this.variationId == other.variationId)
    }
}
