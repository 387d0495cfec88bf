/*
 * Holds the id, title and url of one piece of notification content.
 */
package com.atlassian.mobilekit.module.cloudplatform.notifications.client

data class Content(
    val id: String,
    val title: String,
    val url: String
)
