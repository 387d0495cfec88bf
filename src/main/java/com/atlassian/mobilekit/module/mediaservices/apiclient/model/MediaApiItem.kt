package com.atlassian.mobilekit.module.mediaservices.apiclient.model

/**
 * An item as the media API names it.
 */
interface MediaApiItem {
    val id: String?
}
