/*
 * A closed set of singleton markers; because the class is sealed, a when over them can be
 * exhaustive without an else branch.
 */
package com.atlassian.android.confluence.core.feature.inlinecomments.view

sealed class HeaderPayload {
    object OnlyReplyCountChanged : HeaderPayload()
    object OnlyLikeStatusChanged : HeaderPayload()
    object HighlightNeeded : HeaderPayload()
    object ReactionPending : HeaderPayload()
}
