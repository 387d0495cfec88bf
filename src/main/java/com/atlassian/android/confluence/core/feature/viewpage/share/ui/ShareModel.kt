/*
 * Builds share results from a user state. Search success flags whether any user is selected, and
 * loading is fullscreen unless users are selected.
 */
package com.atlassian.android.confluence.core.feature.viewpage.share.ui

fun shareSearchSuccess(state: ShareUserState) = ShareResult.ShareSearchSuccess(
    state.viewItems,
    selectedUsers = !state.selectedUsers.isEmpty()
)

fun shareLoading(state: ShareUserState): ShareResult = if (state.selectedUsers.isEmpty()) {
    ShareResult.ShareFullscreenLoading
} else {
    // Keeps the loading rows visible and passes along the number of selected users.
    ShareResult.ShareLoadingWithUsersSelected(state.loadingViewItems, state.selectedUsers.size)
}
