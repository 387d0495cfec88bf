/*
 * Holds a single icon URL, kept from code shrinking.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.data

import androidx.annotation.Keep

@Keep
internal data class JiraSearchResultsResponseResultsItemIcon(val url: String)
