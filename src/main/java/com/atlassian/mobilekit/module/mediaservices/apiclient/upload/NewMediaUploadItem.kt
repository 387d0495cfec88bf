package com.atlassian.mobilekit.module.mediaservices.apiclient.upload

import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaUploadItem

/**
 * Shorthand for building a NewMediaUploadItem from this item.
 */
fun MediaUploadItem.toNew() = NewMediaUploadItem(this)
