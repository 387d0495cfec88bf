/*
 * Response wrapper: the set of MediaFile entries returned for requested items.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.items

import com.atlassian.mobilekit.module.mediaservices.apiclient.item.MediaFile

internal data class Items(val items: Set<MediaFile>)
