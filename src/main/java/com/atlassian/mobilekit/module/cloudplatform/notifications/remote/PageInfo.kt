/*
 * First and last notification ids of a page, null when absent.
 */
package com.atlassian.mobilekit.module.cloudplatform.notifications.remote

data class PageInfo(
    val firstId: String? = null,
    val lastId: String? = null
)
