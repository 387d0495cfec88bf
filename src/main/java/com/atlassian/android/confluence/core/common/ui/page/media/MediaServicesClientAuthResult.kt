/*
 * Bundles an endpoint URL with its client-id auth value as one result.
 */
package com.atlassian.android.confluence.core.common.ui.page.media

import com.atlassian.mobilekit.module.mediaservices.apiclient.auth.MediaServicesClientIdAuth
import okhttp3.HttpUrl

data class MediaServicesClientAuthResult(val endpoint: HttpUrl, val authResult: MediaServicesClientIdAuth)
