/*
 * Names the comment screens and modals reported as screen events. Each object returns a fixed name
 * from a getter, so every reference yields the same string.
 */
package com.atlassian.android.confluence.core.feature.comments.analytics.events

import com.atlassian.android.confluence.core.common.analytics.ScreenEvent

/**
 * Because the class is sealed, a when expression that covers all four objects needs no else
 * branch.
 */
sealed class CommentScreen : ScreenEvent {
    object ViewPageScreen : CommentScreen() {
        override val name: String
            get() = "viewPageScreen"
    }
    object DeleteCommentModal : CommentScreen() {
        override val name: String
            get() = "deleteCommentModal"
    }
    object ResolveCommentModal : CommentScreen() {
        override val name: String
            get() = "resolveCommentModal"
    }
    object DiscardEditCommentModal : CommentScreen() {
        override val name: String
            get() = "discardEditCommentModal"
    }
}
