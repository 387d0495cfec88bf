/*
 * A view effect whose only case asks to close inline comments.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.effect

sealed class DiscardExternalInteractions : PageCommentViewEffect() {
    object CloseInlineComments : DiscardExternalInteractions()
}
