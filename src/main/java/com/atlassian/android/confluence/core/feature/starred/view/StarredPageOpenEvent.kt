/*
 * Payload of a tap that opens a starred page, including the list row it came from.
 */
package com.atlassian.android.confluence.core.feature.starred.view

data class StarredPageOpenEvent(
    val pageId: Long,
    val pageTitle: String,
    val authorDisplayName: String,
    val authorPicPath: String,
    val row: Int
)
