/*
 * Top-level shape of a collab edit error parsed from JSON.
 */
package com.atlassian.android.confluence.core.feature.fullpageeditor.state.effecthandler

data class CollabEditError(
    val message: String,
    val data: CollabEditErrorData
)
