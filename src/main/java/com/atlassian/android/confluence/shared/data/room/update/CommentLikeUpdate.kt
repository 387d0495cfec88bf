/*
 * Carries a comment's like count and whether the current user has liked it, keyed by the comment's
 * id.
 */
package com.atlassian.android.confluence.shared.data.room.update

import com.atlassian.confluence.core.flightcontrol.normalizer.Normalizable
import com.atlassian.mobilekit.module.datakit.databasestore.BaseCreatable

data class CommentLikeUpdate(
    val id: Long,
    val likeCount: Int,
    val isLikedByCurrentUser: Boolean
) : BaseCreatable(), Normalizable
