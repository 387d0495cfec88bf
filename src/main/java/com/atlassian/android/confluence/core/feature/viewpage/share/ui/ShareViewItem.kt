/*
 * Row types for the share list, each with an id for telling rows apart.
 */
package com.atlassian.android.confluence.core.feature.viewpage.share.ui

sealed class ShareViewItem {
    abstract val id: String

    data class ShareUserViewItem(val shareUser: ShareUser, val selected: Boolean) : ShareViewItem() {
        override val id = shareUser.accountId
    }

    /**
     * The default id is fixed, so every loading row has the same id.
     */
    data class ShareSearchLoading(override val id: String = "ShareSearchLoading") : ShareViewItem()
}
