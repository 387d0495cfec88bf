/*
 * Handles a media services auth request, answering through that request's own callbacks.
 */
package com.atlassian.android.confluence.core.common.internal.media

import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaServicesConfiguration

interface MediaSessionAuthRequestHandler {
    fun authRequest(mediaServicesAuthRequest: MediaServicesConfiguration.MediaServicesAuthRequest)
}
