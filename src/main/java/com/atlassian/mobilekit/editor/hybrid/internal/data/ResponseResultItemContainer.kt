/*
 * Container of a search result: a title and an optional display URL.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.data

import androidx.annotation.Keep

@Keep
internal data class ResponseResultItemContainer(
    val title: String,
    val displayUrl: String?
)
