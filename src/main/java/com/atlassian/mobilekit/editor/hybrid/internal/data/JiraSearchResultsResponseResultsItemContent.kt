/*
 * Holds one Jira search result's id, name, url and nested attributes, kept from code shrinking.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.data

import androidx.annotation.Keep

@Keep
internal data class JiraSearchResultsResponseResultsItemContent(
    val id: String,
    val name: String,
    val url: String,
    val attributes: JiraSearchResultsResponseAttributes
)
