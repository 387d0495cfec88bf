/*
 * Holds deep-link state in a flow that starts at Init; assigning a value equal to the current one
 * emits nothing.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.deeplink

import kotlinx.coroutines.flow.MutableStateFlow

class DefaultCommentDeepLinkProvider : CommentDeepLinkProvider {
    override val commentDeepLinkState: MutableStateFlow<PageCommentDeepLinkState> = MutableStateFlow(PageCommentDeepLinkState.Init)
}
