/*
 * Status, code and meta fields nested inside a collab edit error.
 */
package com.atlassian.android.confluence.core.feature.fullpageeditor.state.effecthandler

data class CollabEditErrorData(
    val status: Int,
    val code: String,
    val meta: String
)
