package com.atlassian.mobilekit.module.mediaservices.apiclient.model

/**
 * A media services collection, named by its name.
 */
data class MediaCollection(val name: String)
