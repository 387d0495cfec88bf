/*
 * Functional listener that receives a long-pressed reaction's fields as separate arguments.
 */
package com.atlassian.mobilekit.module.reactions

fun interface ReactionLongClickListener {
    fun onLongClick(reactionId: String, count: Int, emojiId: String, isReacted: Boolean)
}
