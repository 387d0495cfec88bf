/*
 * Helpers for a page header: one switches a text view against its loading placeholder, the other
 * copies a metadata model into a header item field by field, passing authorPicAbsoluteUrl as
 * authorPicPath.
 */
@file:JvmName("PageHeaderViewKt")

package com.atlassian.android.confluence.core.feature.viewpage.metadata.ui.header

import android.view.View
import android.widget.TextView

import com.atlassian.android.confluence.viewpagecomments.viewpage.metadata.ui.MetadataModel

private const val TAG = "PageHeaderView"

internal fun renderTextView(textView: TextView, loadingView: View, text: String?) {
    // A null or empty string counts as not yet loaded, so the placeholder shows instead; GONE,
    // unlike INVISIBLE, frees the text view's layout space.
    if (text.isNullOrEmpty()) {
        textView.visibility = View.GONE
        loadingView.visibility = View.VISIBLE
    } else {
        textView.visibility = View.VISIBLE
        textView.text = text
        loadingView.visibility = View.GONE
    }
}

fun MetadataModel.toHeaderViewItem(): HeaderViewItem {
    return HeaderViewItem(
        pageTitle = pageTitle,
        authorAccountId = authorAccountId,
        authorDisplayName = authorDisplayName,
        lastModifiedDate = lastModifiedDate,
        lastModifierDisplayName = lastModifierDisplayName,
        lastModifierAccountId = lastModifierAccountId,
        authorPicPath = authorPicAbsoluteUrl,
        spaceName = spaceName,
        isPublic = isPublic
    )
}
