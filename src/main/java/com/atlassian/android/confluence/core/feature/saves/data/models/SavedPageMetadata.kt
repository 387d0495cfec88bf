/*
 * Non-null view of one saved page, built from its database metadata row.
 */
package com.atlassian.android.confluence.core.feature.saves.data.models

data class SavedPageMetadata(
    val id: Long,
    val contentType: String,
    val title: String,
    val authorDisplayName: String,
    val authorPicUrl: String,
    val spaceName: String
)
