/*
 * Posts a JSON subscribe request for the given channels to the cloud service's pubsub/subscribe
 * endpoint and returns the protocol parsed from the reply, blocking the caller's thread for the
 * whole HTTP call. A non-success HTTP status raises IOException, and a reply that parses to null
 * or has no protocol raises MalformedResponseException.
 */
package com.atlassian.mobilekit.pubsub

import com.atlassian.mobilekit.fabric.common.CloudConfig
import com.google.gson.Gson
import java.io.IOException
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

private const val API_PATH = "pubsub/subscribe"

internal class DefaultPubSubService(
    private val productId: String,
    private val cloudConfig: CloudConfig
) : PubSubService {
    private val jsonMediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
    private val gson = Gson()

    @Throws(MalformedResponseException::class, IOException::class)
    override fun fetchStreamProtocol(tag: String, channels: List<String>): StreamProtocolResponse {
        // TODO: check if this is okay to have this static?
        val clientInfo = ClientInfo("20.60.8", "ANDROID", listOf("PUBNUB"))
        val requestBody = StreamProtocolRequestBody(
            clientInfo = clientInfo,
            channels = channels,
            productId = productId
        )
        val body = gson.toJson(requestBody).toRequestBody(jsonMediaType)
        val baseUrl = cloudConfig.baseUrl.createServiceBaseUrl("").toHttpUrlOrNull()

        // The endpoint segments are appended to the base URL built from an empty service name; if
        // that base cannot be parsed, url stays null and the assertion below throws
        // NullPointerException.
        val url = baseUrl?.newBuilder()?.addPathSegments(API_PATH)?.build()
        val request = Request.Builder().url(url!!).tag(tag).post(body).build()

        // use closes the response on every path, including both thrown exceptions.
        return cloudConfig.okHttpClient.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("Unexpected response: $response")
            val parsedResponse = gson.fromJson(
                response.body!!.charStream(),
                StreamProtocolResponseWrapper::class.java
            )
            parsedResponse?.protocol ?: throw MalformedResponseException(response.toString())
        }
    }
}
