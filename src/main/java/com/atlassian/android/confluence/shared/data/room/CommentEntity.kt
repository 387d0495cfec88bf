/*
 * Row model for one comment, with nullable metadata, permission flags and status, plus helpers
 * that classify it as inline or as a reply.
 */
package com.atlassian.android.confluence.shared.data.room

import com.atlassian.confluence.core.flightcontrol.normalizer.Normalizable

data class CommentEntity(
    val id: Long,
    val ordering: Double?,
    val ancestorId: Long?,
    val rootAncestorId: Long?,
    val containerId: Long?,
    val createdAt: String?,
    val likeCount: Int?,
    val isLikedByCurrentUser: Boolean?,
    val type: String?,
    val isEditable: Boolean?,
    val isRemovable: Boolean?,
    val isResolvable: Boolean?,
    val isViewable: Boolean?,
    val commentAuthorId: String?,
    val body: String?,
    val isResolved: Boolean?,
    val inlineText: String?,
    val commentStatus: CommentStatus?,
    val replyCount: Int?
) : BaseEntity(), Normalizable {

    companion object {
        const val TABLE_NAME = "Comment"
    }

    /**
     * True only for the exact, case-sensitive type "INLINE"; a null type gives false.
     */
    fun isInline(): Boolean = type == "INLINE"

    /**
     * Derived from ancestorId alone; rootAncestorId is not consulted.
     */
    val hasParent: Boolean
        get() = ancestorId != null

    override fun toString() = "CommentEntity(\u2588\u2588)"
}
