/*
 * Serves media authentication and the media items lookup for a web-view-based renderer.
 * requestAuth gets read credentials for a collection through the media uploader's configuration
 * and stores the resulting JSON per collection. When offline it falls back to that stored JSON.
 * Each successful path records the base URL in mediaBaseUrl. shouldInterceptRequest acts only once
 * that URL is set, and only on the items endpoint under it: it answers preflight requests itself
 * and replays the other requests through OkHttp with a body built from the current media.
 * Successful responses are cached in a file store under a hash of the request body and served from
 * there when there is no network.
 */
package com.atlassian.mobilekit.hybrid.core.internal

import android.content.Context
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import androidx.annotation.Keep
import com.atlassian.mobilekit.androidextensions.isNetworkConnected
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.javaextensions.toSHA256Hash
import com.atlassian.mobilekit.module.datakit.FileStore
import com.atlassian.mobilekit.module.datakit.Key
import com.atlassian.mobilekit.module.datakit.filestore.MemoryCacheType
import com.atlassian.mobilekit.module.datakit.units.KiB
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.editor.content.extractValidMedia
import com.atlassian.mobilekit.module.editor.dependency.MediaPickerFactory
import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaServicesConfiguration
import com.atlassian.mobilekit.module.mediaservices.apiclient.auth.MediaAuthContext
import com.atlassian.mobilekit.module.mediaservices.apiclient.auth.MediaServicesAuth
import com.atlassian.mobilekit.module.mediaservices.apiclient.auth.MediaServicesClientIdAuth
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaCollection
import com.atlassian.mobilekit.module.mediaservices.common.api.FileLocator
import com.google.gson.Gson
import java.nio.charset.Charset
import okhttp3.Headers.Companion.toHeaders
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONObject

/**
 * Called on each intercepted items request, so the descriptors reflect the content at that moment
 * rather than at construction.
 */
private typealias ContentProvider = () -> Content?

private typealias MediaItemsProvider = () -> List<FileLocator>

/**
 * mediaItemsProvider defaults to listing the media in contentProvider's content, so passing only
 * contentProvider is enough. Without either provider, or without okHttpClient, items requests are
 * never intercepted.
 */
internal class MediaHandler(
    private val context: Context,
    private val parser: Parser,
    private val mediaAuthStore: MediaAuthStore?,
    private val contentProvider: ContentProvider? = null,
    private val mediaItemsProvider: MediaItemsProvider? = contentProvider?.let { provider -> { provider().listFiles() } },
    private val fileStore: FileStore? = fileStore(context),
    private val okHttpClient: OkHttpClient? = null
) {

    companion object {
        private const val TAG = "MediaHandler"
        private val authResponseKey = Key("key_auth_response", String::class.java)
        /**
         * The id cast is a hard cast, so a media node whose id is not a String throws. Collection
         * and occurrenceKey simply become null when absent or not strings.
         */
        private val mediaToFileLocatorTransformer: (Content) -> FileLocator = {
            FileLocator(
                it.attrs?.get("id") as String,
                it.attrs?.get("collection") as? String,
                it.attrs?.get("occurrenceKey") as? String
            )
        }

        /**
         * Holds cached items responses, with an in-memory LRU layer capped at 100 KiB.
         */
        private fun fileStore(context: Context) =
            com.atlassian.mobilekit.module.datakit.filestore.FileStore(context, "media-meta-data-store", "fabric", MemoryCacheType.LRU(100.KiB.toBytes.toInt()))

        /**
         * Null content, or content with no valid media, gives an empty list.
         */
        fun Content?.listFiles() =
            this?.extractValidMedia()?.map(mediaToFileLocatorTransformer)?.toList() ?: emptyList()
    }

    // Gson serialises these property names as the JSON keys, and @Keep keeps them intact. Gson
    // leaves out a null collection by default.
    @Keep
    private data class MediaDescriptor(
        val type: String = "file",
        val id: String,
        val collection: String?
    )

    // Set by requestAuth; while it is null, shouldInterceptRequest lets every request pass through
    // untouched.
    var mediaBaseUrl: String? = null
    private val factory = MediaPickerFactory.from(context)
    private val uploader = factory.createMediaUploader()

    fun requestAuth(collectionName: String, onSuccess: (String) -> Unit, onError: () -> Unit) {
        // Yields null when the stored auth has no base URL, so a fresh request is made instead
        fun materialiseEmbedResult(authJson: String) =
            JSONObject(authJson).optString("baseUrl", null)?.let {
                mediaBaseUrl = it
                onSuccess(authJson)
            }

        fun requestAndStoreMediaAuth() {
            // clientId and token are filled only for client-id auth; any other auth type, or null,
            // yields null for both.
            fun createAuthJson(auth: MediaServicesAuth?, baseUrl: Uri) =
                parser.toJson(
                    mapOf(
                        "clientId" to (auth as? MediaServicesClientIdAuth)?.clientId?.toString(),
                        "token" to (auth as? MediaServicesClientIdAuth)?.token,
                        "baseUrl" to baseUrl.toString(),
                        "collectionName" to collectionName
                    )
                )

            uploader.mediaServicesConfiguration.authRequest(
                MediaAuthContext(MediaAuthContext.Type.READ, null, MediaCollection(collectionName)),
                object : MediaServicesConfiguration.MediaServicesAuthRequest {
                    override fun onSuccess(auth: MediaServicesAuth?, endpoint: Uri) {
                        mediaBaseUrl = endpoint.toString()

                        // The JSON is stored before the callback so that a later offline call for
                        // the same collection can reuse it.
                        createAuthJson(auth, endpoint).also {
                            mediaAuthStore?.putAuthJson(collectionName, it)
                            onSuccess(it)
                        }
                    }

                    override fun onFailed() {
                        onError()
                    }
                }
            )
        }

        when {
            // When connected, fresh auth is always requested. Offline, the stored JSON is reused,
            // and a request is attempted only if nothing is stored or the stored JSON lacks a
            // baseUrl.
            context.isNetworkConnected() -> requestAndStoreMediaAuth()
            else -> mediaAuthStore?.getAuthJson(collectionName)?.run(::materialiseEmbedResult) ?: requestAndStoreMediaAuth()
        }
    }

    fun shouldInterceptRequest(context: Context, request: WebResourceRequest?): WebResourceResponse? {
        mediaBaseUrl?.let {
            when {
                "$it/items" == request?.url?.toString() && mediaItemsProvider != null && okHttpClient != null ->
                    if (request.method == "OPTIONS") {
                        // Preflight requests are answered locally with the allowed headers and
                        // origin, without any network call.
                        return webResponse(
                            mapOf(
                                "Access-Control-Allow-Headers" to "x-client-id,authorization,content-type",
                                "Access-Control-Allow-Origin" to "https://mobile.atlassian.com"
                            )
                        )
                    } else {
                        // A blank collection name becomes null, so a locator with collection ""
                        // produces MediaDescriptor(id, null). If there are no descriptors at all,
                        // nothing is sent and the method falls through to null.
                        mediaItemsProvider().map { MediaDescriptor(id = it.id.value, collection = it.collectionName.value.takeIf { it.isNotEmpty() }) }
                            .takeIf { it.isNotEmpty() }?.let {
                                val requestBody = mapOf("descriptors" to it)
                                val gJson = Gson().toJson(requestBody)
                                // Responses are cached under the hash of the request body for offline use
                                val cacheKey = gJson.toSHA256Hash()
                                // Offline, a cached response is served if one exists. On a cache
                                // miss the network call below is still tried; its failure is
                                // logged and yields null.
                                if (!context.isNetworkConnected()) {
                                    fileStore?.get(Key(cacheKey, String::class.java))?.let {
                                        return webResponse(
                                            mapOf(
                                                "Access-Control-Allow-Credentials" to "true",
                                                "Access-Control-Allow-Origin" to "https://mobile.atlassian.com"
                                            ),
                                            it
                                        )
                                    }
                                }

                                try {
                                    val newRequest = Request.Builder().run {
                                        url(request.url.toString())
                                        // The web view's request is re-sent as a POST carrying the
                                        // descriptors JSON, with the original headers copied over.
                                        post(RequestBody.create(null, gJson))
                                        headers(request.requestHeaders.toHeaders())
                                        build()
                                    }
                                    okHttpClient.newCall(newRequest).execute().use { response -> response.run {
                                        // Only non-redirect success responses that have a body are
                                        // cached and returned. Any other status, a redirect or a
                                        // missing body falls through to null.
                                        if (isSuccessful && !isRedirect) {
                                            body?.bytes()?.toString(Charset.defaultCharset())?.let {
                                                fileStore?.put(Key(cacheKey, String::class.java), it)
                                                // Multi-valued headers are reduced to their first
                                                // value, because WebResourceResponse takes one value
                                                // per header name.
                                                return webResponse(headers.toMultimap().mapValues { it.value.first() }, it)
                                            }
                                        }
                                    } }
                                } catch (e: Exception) {
                                    // Exceptions from building or executing the call are swallowed
                                    // here, so the web view falls back to loading the request
                                    // itself.
                                    Sawyer.safe.e(TAG, e, "Hybrid renderer files request failed")
                                }
                            }
                    }

                else -> null
            }
        }

        // Returning null tells the web view to load the request normally.
        return null
    }

    // Status is always 200 and the MIME type is always JSON; the headers carry the CORS answer.
    // Without data the body stream is null, as in the preflight reply.
    private fun webResponse(headers: Map<String, String>, inputData: String? = null) =
        WebResourceResponse(
            "application/json", "utf-8", 200, "Placeholder to avoid crashes. Do not use this",
            headers,
            inputData?.byteInputStream()
        )
}
