package com.atlassian.mobilekit.module.mediaservices.apiclient.model

/**
 * An item stored in media services, named by its id (empty when the item is not known); order is
 * its place in a list of items.
 */
abstract class MediaItem @JvmOverloads constructor(val id: String = "") : MediaData() {

    open val order: Int
        get() = 0
}
