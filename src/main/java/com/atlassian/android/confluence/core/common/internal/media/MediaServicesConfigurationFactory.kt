/*
 * Creates a media services configuration bound to one content id string.
 */
package com.atlassian.android.confluence.core.common.internal.media

import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaServicesConfiguration

interface MediaServicesConfigurationFactory {
    fun create(contentId: String): MediaServicesConfiguration
}
