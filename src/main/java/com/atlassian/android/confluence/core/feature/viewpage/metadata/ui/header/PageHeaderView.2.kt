/*
 * Converts page metadata into the header's display item, and swaps a text view with its loading
 * placeholder. The mapping passes fields to HeaderViewItem by position, so their order must match
 * that constructor's parameter order.
 */
package com.atlassian.android.confluence.core.feature.viewpage.metadata.ui.header

import android.view.View
import android.widget.TextView

import com.atlassian.android.confluence.viewpagecomments.viewpage.metadata.ui.MetadataModel
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.ui.request.ViewPageRequest

// Shows the loading view while the text is missing, otherwise the text itself.
private fun TextView.renderTextView(loadingView: View, text: String?) = when {
    // Null and empty text are treated alike, so an empty title keeps the placeholder visible
    // instead of showing a blank view.
    text.isNullOrEmpty() -> {
        visibility = View.GONE
        loadingView.visibility = View.VISIBLE
    }
    else -> {
        visibility = View.VISIBLE
        this.text = text
        loadingView.visibility = View.GONE
    }
}

/**
 * The saved flag is true whenever isSaved is non-null, whatever its value.
 */
fun MetadataModel.toHeaderViewItem(
    origin: ViewPageRequest.ViewPageOrigin?,
    canShowExternalCollaboratorsBanner: Boolean = false
) = HeaderViewItem(
    pageTitle,
    pageTitleEmoji,
    authorAccountId,
    authorDisplayName,
    lastModifiedDate,
    lastModifierDisplayName,
    lastModifierAccountId,
    authorPicAbsoluteUrl,
    spaceName,
    spaceKey,
    spaceLogoUrl,
    isPublic,
    ancestors,
    isSaved != null,
    origin,
    contentType,
    canShowExternalCollaboratorsBanner,
    isPageArchived,
    contentViewCount,
    contentViewersCount
)
