/*
 * Lists the outcomes a share flow can produce as a sealed hierarchy, so a when over it can cover
 * every case: error, success, search results, two loading states, user selection, and sharing
 * through the system.
 */
package com.atlassian.android.confluence.core.feature.viewpage.share.ui

sealed class ShareResult {
    data class ShareError(val error: Throwable) : ShareResult()
    data class ShareSuccess(
        val userDisplayName: String,
        val shareCount: Int,
        val hasNote: Boolean
    ) : ShareResult()

    /**
     * scrollPosition defaults to 0, so callers that leave it out start at the top.
     */
    data class ShareSearchSuccess(
        val viewItems: List<ShareViewItem>,
        val selectedUsers: Boolean,
        val scrollPosition: Int = 0
    ) : ShareResult()

    /**
     * Loading state during user selection that carries the view items and the scroll position.
     */
    data class ShareLoadingWithUsersSelected(
        val viewItems: List<ShareViewItem>,
        val scrollPosition: Int
    ) : ShareResult()

    /**
     * Fullscreen loading state.
     */
    object ShareFullscreenLoading : ShareResult()

    data class ShareUserSelected(
        val viewItems: List<ShareViewItem>,
        val selectedUsers: Boolean
    ) : ShareResult()

    object ShareUsingSystem : ShareResult()
}
