/*
 * Immutable snapshot of the share-user list and its selection, with display rows derived from
 * both.
 */
package com.atlassian.android.confluence.core.feature.viewpage.share.ui

data class ShareUserState(
    val users: List<ShareUser> = emptyList(),
    val selectedUsers: Set<ShareUser> = mutableSetOf()
) {

    val empty = users.isEmpty()

    val selectedAccountIds = selectedUsers.map { it.accountId }

    /**
     * Built once per state: one row per user, in users order, marked selected when that user is in
     * selectedUsers.
     */
    val viewItems = users.map { shareUser ->
        ShareViewItem.ShareUserViewItem(
            shareUser = shareUser,
            selected = selectedUsers.contains(shareUser)
        )
    }

    /**
     * Rebuilt on each read: the selected users only, all marked selected, followed by one loading
     * row at the end.
     */
    val loadingViewItems: List<ShareViewItem>
        get() = selectedUsers.map {
            ShareViewItem.ShareUserViewItem(
                shareUser = it,
                selected = true
            )
        }.toList() + ShareViewItem.ShareSearchLoading()
}
