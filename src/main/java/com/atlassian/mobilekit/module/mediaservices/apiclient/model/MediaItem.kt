package com.atlassian.mobilekit.module.mediaservices.apiclient.model

/**
 * An item stored in media services, named by its id.
 */
abstract class MediaItem {
    abstract val id: String
}
