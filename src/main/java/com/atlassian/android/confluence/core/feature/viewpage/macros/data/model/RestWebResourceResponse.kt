/*
 * Pairs a list of RestResource entries with two string-to-string maps, one for data and one for
 * errors.
 */
package com.atlassian.android.confluence.core.feature.viewpage.macros.data.model

internal data class RestWebResourceResponse(
    val resources: List<RestResource>,
    val unparsedData: Map<String, String>,
    val unparsedErrors: Map<String, String>
)
