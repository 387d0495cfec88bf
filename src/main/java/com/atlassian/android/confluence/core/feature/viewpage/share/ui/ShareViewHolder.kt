/*
 * Binds one user row to its list item view.
 */
package com.atlassian.android.confluence.core.feature.viewpage.share.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ShareViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Throws ClassCastException unless the holder was built with a ShareListItemView.
     */
    fun bind(shareViewItem: ShareViewItem.ShareUserViewItem) {
        (view as ShareListItemView).bind(shareViewItem)
    }
}
