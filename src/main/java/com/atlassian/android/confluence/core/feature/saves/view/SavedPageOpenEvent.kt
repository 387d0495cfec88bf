/*
 * Data for opening a saved page, including its row in the list.
 */
package com.atlassian.android.confluence.core.feature.saves.view

data class SavedPageOpenEvent(
    val pageId: Long,
    val pageTitle: String,
    val authorDisplayName: String,
    val authorPicPath: String,
    val row: Int
)
