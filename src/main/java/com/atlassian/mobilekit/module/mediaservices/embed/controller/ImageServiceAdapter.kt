/*
 * Downloads one media file's image bytes on the IO dispatcher and hands them to a listener on the
 * main thread. At construction the adapter builds an ImageService from the configuration by wiring
 * an authenticator and interceptor into a Retrofit creator, together with an image cache. fetch
 * finds the file by id and optional collection name, downloads it at the requested size, reads it
 * into memory and reports success or failure. cancel stops the latest fetch.
 */
package com.atlassian.mobilekit.module.mediaservices.embed.controller

import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaServicesConfiguration
import com.atlassian.mobilekit.module.mediaservices.apiclient.auth.LegacyMediaAuthenticator
import com.atlassian.mobilekit.module.mediaservices.apiclient.image.ImageCache
import com.atlassian.mobilekit.module.mediaservices.apiclient.image.ImageService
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
import kotlin.io.readBytes

class ImageServiceAdapter(mediaServicesConfiguration: MediaServicesConfiguration, val mediaFile: MediaFile, val mediaCollection: MediaCollection?) :
    CoroutineScope {
    /**
     * Coroutines launched from this scope run on the IO dispatcher, which keeps the download and
     * file read off the main thread.
     */
    override val coroutineContext: CoroutineDispatcher
        get() = Dispatchers.IO

    interface Listener {
        fun onFailure(throwable: Throwable)
        fun onSuccess(byteArray: ByteArray)
    }

    /**
     * Holds only the most recently launched job, so after two fetch calls cancel reaches only the
     * second.
     */
    private var job: Job? = null

    private fun createImageService(configuration: MediaServicesConfiguration): ImageService {
        val context = configuration.context
        val atlassianUserTracking = configuration.atlassianUserTracking
        val mediaAuthenticator = LegacyMediaAuthenticator(configuration)
        val mediaInterceptor = MediaInterceptor(atlassianUserTracking, mediaAuthenticator)
        val progressSupport = ProgressSupport()
        val loggingInterceptorCreator = LoggingInterceptorCreator()
        val retrofitCreator = RetrofitCreator(
            mediaInterceptor,
            progressSupport,
            loggingInterceptorCreator
        )
        val imageCache = ImageCache(configuration.context)
        return ImageService(
            context,
            retrofitCreator,
            imageCache
        )
    }

    /**
     * Built once per adapter, so each adapter has its own authenticator, interceptor chain and
     * cache instance.
     */
    val imageService: ImageService = createImageService(mediaServicesConfiguration)

    fun fetch(listener: Listener, width: Int?, height: Int?) {
        job = launch {
            try {
                // A null collection gives the locator a null name.
                val fileLocator = FileLocator(mediaFile.id, mediaCollection?.name)
                val file = imageService.download(fileLocator, width, height)
                val byteArray = file.readBytes()
                // Switching to the main dispatcher means listener code runs on the main thread.
                withContext(Dispatchers.Main) {
                    listener.onSuccess(byteArray)
                }
            } catch (throwable: Throwable) {
                withContext(Dispatchers.Main) {
                    listener.onFailure(throwable)
                }
            }
        }
    }

    /**
     * Returns null when fetch has never been called.
     */
    fun cancel() = job?.cancel()
}
