/*
 * Fetches flag evaluations over HTTP. fetchFlags Base64-encodes the given string into a fixed
 * endpoint path, sends a GET with the mobile key as Authorization, and returns the body of a
 * successful response or null. The secondary constructor builds an OkHttpClient that keeps no idle
 * connections and does not retry failed connections. The primary constructor accepts any client.
 */
package com.atlassian.mobilekit.module.configs.network

import android.util.Base64
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

/**
 * @param mobileKey Set the mobileKey for the [ConfigsOkHttpClient] in order to
 *                  be the client to fetch a certain set of feature flags.
 *
 *@constructor An okhttp client that default base 64 encode the url and return the json.
 */
@Suppress("MagicNumber")
class ConfigsOkHttpClient(
    private val mobileKey: String,
    private val client: OkHttpClient,
) : NetworkClient {

    constructor(mobileKey: String) : this(
        mobileKey,
        OkHttpClient.Builder()
            .connectionPool(
                ConnectionPool(0, 1, TimeUnit.MILLISECONDS)
            ).retryOnConnectionFailure(false)
            .addInterceptor(
                HttpLoggingInterceptor().apply {
                    level = HttpLoggingInterceptor.Level.NONE
                }
            ).build(),
    )

    override suspend fun fetchFlags(url: String): String? {
        Sawyer.unsafe.d("ConfigsOkHttp", "The url string is ->$url")
        val post = url.toByteArray(Charsets.UTF_8)
        val converted = Base64.encodeToString(post, Base64.DEFAULT)
        // URL-safe alphabet
        val encodedBase64 =
            converted.replace("+", "-").replace("/", "_")
        val finalMobileUrl = "https://app.launchdarkly.com/msdk/eval/users/$encodedBase64"
        val request = Request.Builder()
            .url(finalMobileUrl)
            .addHeader(AUTHORIZATION_HEADER, mobileKey)
            .addHeader(USER_AGENT_HEADER, USER_AGENT_VALUE)
            .build()
        return try {
            val response: Response = client.newCall(request).await()
            response.use {
                // A non-2xx status, like an IOException, yields null; use closes the response
                // either way.
                if (response.isSuccessful) {
                    response.body?.string()
                } else null
            }
        } catch (e: IOException) {
            Sawyer.unsafe.d("ConfigsOkHttp", "fetchFlags failed: $e")
            null
        }
    }

    companion object {
        const val USER_AGENT_HEADER = "User-Agent"
        const val AUTHORIZATION_HEADER = "Authorization"
        const val USER_AGENT_VALUE = "AndroidClient/2.0.5"
    }
}
