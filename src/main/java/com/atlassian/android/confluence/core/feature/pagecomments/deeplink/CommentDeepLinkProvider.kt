/*
 * Exposes the shared, mutable state flow that tracks a comment deep link.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.deeplink

import kotlinx.coroutines.flow.MutableStateFlow

interface CommentDeepLinkProvider {
    val commentDeepLinkState: MutableStateFlow<PageCommentDeepLinkState>
}
