/*
 * Either scrolls to and opens the first inline comment, or opens a bottom sheet given inline and
 * page comment counts.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.effect

sealed class JumpToCommentsEffect : ViewPageEffect() {
    object ScrollAndOpenFirstInlineComment : JumpToCommentsEffect()
    data class OpenJumpToCommentBottomSheet(
        val inlineCommentCount: Int,
        val pageCommentCount: Int
    ) : JumpToCommentsEffect()
}
