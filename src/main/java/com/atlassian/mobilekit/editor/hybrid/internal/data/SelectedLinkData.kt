package com.atlassian.mobilekit.editor.hybrid.internal.data

/**
 * A read object for a selected link.  The data here is readonly and has equals and hashCode.
 */
data class SelectedLinkData(
    val text: String,
    val url: String,
    val inserted: Boolean,
    val textChanged: Boolean,
    val urlChanged: Boolean,
)
