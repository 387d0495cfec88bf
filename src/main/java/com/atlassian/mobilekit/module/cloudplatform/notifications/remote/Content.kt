/*
 * Id, title and URL triple, reused by Grouping and Metadata.
 */
package com.atlassian.mobilekit.module.cloudplatform.notifications.remote

data class Content(
    val id: String,
    val title: String,
    val url: String
)
