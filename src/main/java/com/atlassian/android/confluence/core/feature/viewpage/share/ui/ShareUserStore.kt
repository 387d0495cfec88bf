/*
 * Holds the current share-user state and replaces it with a new copy on every change, passing each
 * new state to setState. The selection is kept across setUsers and reset only by clear.
 */
package com.atlassian.android.confluence.core.feature.viewpage.share.ui

import com.atlassian.android.confluence.core.common.internal.store.BaseStore

data class ShareUserStore(var shareUserState: ShareUserState = ShareUserState()) :
    BaseStore<ShareUserState>() {

    /**
     * Finds the user in users by accountId, so a user not in the current list changes nothing. The
     * list's own instance is what gets removed or added.
     */
    fun toggleSelected(shareUser: ShareUser) {
        shareUserState.users.firstOrNull { it.accountId == shareUser.accountId }?.let { selectedUser ->
            shareUserState = if (shareUserState.selectedUsers.contains(shareUser)) {
                setState(
                    ShareUserState(
                        users = shareUserState.users,
                        selectedUsers = shareUserState.selectedUsers - selectedUser
                    )
                )
            } else {
                setState(
                    ShareUserState(
                        users = shareUserState.users,
                        selectedUsers = shareUserState.selectedUsers + selectedUser
                    )
                )
            }
        }
    }

    /**
     * The existing selection is kept even when the new list lacks those users.
     */
    fun setUsers(users: List<ShareUser>) {
        shareUserState = setState(
            ShareUserState(
                users = users,
                selectedUsers = shareUserState.selectedUsers
            )
        )
    }

    /**
     * Resets both the user list and the selection to empty.
     */
    fun clear() {
        shareUserState = ShareUserState()
        setState(shareUserState)
    }
}
