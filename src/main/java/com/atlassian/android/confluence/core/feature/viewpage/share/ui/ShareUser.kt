/*
 * Holds the account id, display name and avatar URL of a share recipient. from builds one from a
 * User, taking the avatar URL from profilePicture.
 */
package com.atlassian.android.confluence.core.feature.viewpage.share.ui

import com.atlassian.android.confluence.core.common.internal.account.model.User

data class ShareUser(val accountId: String, val displayName: String, val avatarUrl: String) {
    companion object {
        fun from(user: User): ShareUser {
            return ShareUser(
                accountId = user.accountId,
                displayName = user.displayName,
                avatarUrl = user.profilePicture
            )
        }
    }
}
