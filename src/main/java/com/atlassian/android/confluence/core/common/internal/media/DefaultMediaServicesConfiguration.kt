/*
 * Declares a file-private log tag string for code in this file.
 */
package com.atlassian.android.confluence.core.common.internal.media

import android.content.Context

import com.atlassian.android.confluence.core.common.error.CallSiteThrowable
import com.atlassian.android.confluence.core.common.internal.media.di.DownloadTokenMediaSession
import com.atlassian.android.confluence.core.common.internal.media.di.UploadTokenMediaSession
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianUserTracking
import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaServicesConfiguration
import com.atlassian.mobilekit.module.mediaservices.apiclient.auth.MediaAuthContext

private const val TAG = "DefaultMediaServicesConfiguration"

/**
 * Supplies context and tracking to the media services client and routes its auth requests to one
 * of two injected handlers by access type.
 */
class DefaultMediaServicesConfiguration(
    private val context: Context,
    private val atlassianUserTracking: AtlassianUserTracking,
    @UploadTokenMediaSession
    private val uploadMediaSessionAuthRequestHandler: MediaSessionAuthRequestHandler,
    @DownloadTokenMediaSession
    private val downloadMediaSessionAuthRequestHandler: MediaSessionAuthRequestHandler
) : MediaServicesConfiguration {
    override fun getContext(): Context = context

    override fun getAtlassianUserTracking(): AtlassianUserTracking = atlassianUserTracking

    /**
     * The media client passes in the auth context, but the handlers receive only the request, not
     * the context.
     */
    override fun authRequest(
        mediaAuthContext: MediaAuthContext,
        mediaServicesAuthRequest: MediaServicesConfiguration.MediaServicesAuthRequest?
    ) {
        if (mediaServicesAuthRequest != null) {
            // READ goes to the download-token handler and WRITE to the upload-token handler. Any
            // other type is silently ignored, so this class leaves that request unanswered.
            when (mediaAuthContext.type) {
                MediaAuthContext.Type.READ -> {
                    downloadMediaSessionAuthRequestHandler.authRequest(mediaServicesAuthRequest)
                }

                MediaAuthContext.Type.WRITE -> {
                    uploadMediaSessionAuthRequestHandler.authRequest(mediaServicesAuthRequest)
                }
                else -> {
                    // no-op
                }
            }
        } else {
            // A null request cannot be forwarded, so it is reported with a throwable from this
            // call site instead of throwing.
            Sawyer.safe.wtf(
                TAG,
                CallSiteThrowable(),
                "Received null MediaServicesAuthRequest"
            )
        }
    }

    /**
     * Inside the class, Kotlin resolves TAG to this companion constant ahead of the file-level
     * one; both hold the same string.
     */
    companion object {
        private const val TAG = "DefaultMediaServicesConfiguration"
    }
}
