package com.atlassian.android.confluence.core.feature.viewpage.share.ui

fun shareSearchSuccess(state: ShareUserState) = ShareResult.ShareSearchSuccess(
    state.viewItems,
    shareButtonVisible = !state.selectedUsers.isEmpty(),
    selectedUserCount = state.selectedUsers.size
)

/**
 * With nobody selected the whole screen shows loading. Otherwise loading rows appear and the
 * selected count stays visible.
 */
fun shareLoading(state: ShareUserState): ShareResult = if (state.selectedUsers.isEmpty()) {
    ShareResult.ShareFullscreenLoading
} else {
    ShareResult.ShareLoadingWithUsersSelected(state.loadingViewItems, state.selectedUsers.size)
}
