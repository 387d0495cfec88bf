/*
 * Builds a media services configuration for one piece of content by pairing an upload auth handler
 * with a download auth handler. Each create call wraps the content id string in its own
 * ContentIdProvider. Both handlers share the injected user scope and the two dispatchers, so their
 * coroutines end when that scope is cancelled. The string is parsed to a Long only when a handler
 * asks for it, not in create, so a non-numeric id such as "abc" does not fail here but surfaces
 * later as a failed auth request.
 */
package com.atlassian.android.confluence.core.common.internal.media

import android.content.Context

import com.atlassian.android.confluence.core.common.internal.media.di.DownloadTokenMediaSession
import com.atlassian.android.confluence.core.common.internal.media.di.UploadTokenMediaSession
import com.atlassian.android.confluence.core.common.internal.media.provider.ContentIdProvider
import com.atlassian.android.confluence.scopes.User
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianUserTracking

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class DefaultMediaServicesConfigurationFactory(
    private val context: Context,
    private val atlassianUserTracking: AtlassianUserTracking,
    @UploadTokenMediaSession private val uploadMediaSessionLoader: MediaSessionLoader,
    @DownloadTokenMediaSession private val downloadMediaSessionLoader: MediaSessionLoader,
    @User private val scope: CoroutineScope,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher
) : MediaServicesConfigurationFactory {
    /**
     * Fills in Dispatchers.IO for loading and Dispatchers.Main for callbacks; the primary
     * constructor accepts other dispatchers in their place.
     */
    constructor(
        context: Context,
        atlassianUserTracking: AtlassianUserTracking,
        @UploadTokenMediaSession uploadMediaSessionLoader: MediaSessionLoader,
        @DownloadTokenMediaSession downloadMediaSessionLoader: MediaSessionLoader,
        @User scope: CoroutineScope
    ) : this(
        context,
        atlassianUserTracking,
        uploadMediaSessionLoader,
        downloadMediaSessionLoader,
        scope,
        Dispatchers.IO,
        Dispatchers.Main
    )

    override fun create(contentId: String): DefaultMediaServicesConfiguration =
        DefaultMediaServicesConfiguration(
            context,
            atlassianUserTracking,
            DefaultMediaSessionAuthRequestHandler(
                object : ContentIdProvider {
                    // Parsed on every call: "12345" yields 12345L, while an out-of-range or
                    // non-numeric string throws NumberFormatException.
                    override suspend fun contentId(): Long = contentId.toLong()
                },
                uploadMediaSessionLoader,
                scope,
                ioDispatcher,
                mainDispatcher
            ),
            DefaultMediaSessionAuthRequestHandler(
                object : ContentIdProvider {
                    override suspend fun contentId(): Long = contentId.toLong()
                },
                downloadMediaSessionLoader,
                scope,
                ioDispatcher,
                mainDispatcher
            )
        )
}
