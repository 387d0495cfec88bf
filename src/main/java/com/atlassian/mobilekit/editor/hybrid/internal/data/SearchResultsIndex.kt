/*
 * Index reference in a search response; its id and type may be absent.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.data

import androidx.annotation.Keep

@Keep
internal data class SearchResultsIndex(
    val id: String?,
    val indexType: String?
)
