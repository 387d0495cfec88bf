/*
 * Fetches the metadata of one media file on the IO dispatcher and reports the result to a listener
 * on the main thread. The constructor builds the MetadataService once from the configuration. Each
 * fetch launches a coroutine that looks the file up by its id and optional collection name. Cancel
 * stops the job of the latest fetch.
 */
package com.atlassian.mobilekit.module.mediaservices.embed.controller

import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaServicesConfiguration
import com.atlassian.mobilekit.module.mediaservices.apiclient.auth.LegacyMediaAuthenticator
import com.atlassian.mobilekit.module.mediaservices.apiclient.items.MetadataCache
import com.atlassian.mobilekit.module.mediaservices.apiclient.items.MetadataService
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaCollection
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaFile
import com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit.LoggingInterceptorCreator
import com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit.MediaInterceptor
import com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit.RetrofitCreator
import com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit.progress.ProgressSupport
import com.atlassian.mobilekit.module.mediaservices.common.api.FileLocator

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MetadataServiceAdapter(
    mediaServicesConfiguration: MediaServicesConfiguration,
    private val mediaFile: MediaFile,
    private val mediaCollection: MediaCollection?,
    private val listener: Listener
) : CoroutineScope {
    /**
     * With no Job in this context, each launch starts an independent root job, so the stored job
     * is the only way to cancel it.
     */
    override val coroutineContext: CoroutineDispatcher = Dispatchers.IO

    private val metadataService = createMetadataService(mediaServicesConfiguration)

    /**
     * Each fetch call overwrites this, so cancel reaches only the most recent fetch.
     */
    private var job: Job? = null

    interface Listener {
        fun onSuccess(mediaFile: MediaFile)
        fun onFailure(throwable: Throwable)
    }

    fun fetch() {
        job = launch {
            try {
                val locator = FileLocator(
                    mediaFile.id,
                    mediaCollection?.name
                )
                val response = metadataService.get(listOf(locator))
                // getValue throws NoSuchElementException when the response has no entry for this
                // locator, which ends up in the catch block as a failure.
                val apiMediaFile = response.getValue(locator)
                // Listener callbacks are delivered on the main thread
                withContext(Dispatchers.Main) {
                    listener.onSuccess(com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaFile(apiMediaFile))
                }
            } catch (e: Throwable) {
                withContext(Dispatchers.Main) {
                    // The original error is kept as the cause, and a missing collection appears as
                    // "null" in the message.
                    listener.onFailure(Throwable("Failure to load id(${mediaFile.id}) in collection(${mediaCollection?.name})", e))
                }
            }

        }
    }

    /**
     * Returns null if fetch was never called, otherwise Unit.
     */
    fun cancel(): Unit? {
        return job?.cancel()
    }

    /**
     * The authenticator feeds the interceptor, which RetrofitCreator uses for requests, while
     * MetadataCache is built from the configuration's context.
     */
    private fun createMetadataService(configuration: MediaServicesConfiguration): MetadataService {
        val atlassianUserTracking = configuration.atlassianUserTracking
        val authenticator = LegacyMediaAuthenticator(configuration)
        val interceptor = MediaInterceptor(atlassianUserTracking, authenticator)

        val retrofitCreator = RetrofitCreator(
            interceptor,
            ProgressSupport(),
            LoggingInterceptorCreator()
        )

        val cache = MetadataCache(configuration.context)

        return MetadataService(
            retrofitCreator,
            cache
        )
    }
}
