/*
 * Resolves short links by sending one request with redirects turned off and reading the Location
 * header of the response. URLs whose path doesn't match the short-link pattern are returned
 * unchanged as a success. Any exception thrown during the request or while parsing the URL becomes
 * Result.Error.
 */
package com.atlassian.android.urlshortener

import com.atlassian.mobilekit.model.NetworkError
import com.atlassian.mobilekit.model.Result
import java.net.URL
import java.util.regex.Pattern
import okhttp3.OkHttpClient
import okhttp3.Request

class AtlassianURLShortenerImpl(httpClient: OkHttpClient) : AtlassianURLShortener {

    companion object {
        private val SHORT_URL_PATTERN = Pattern.compile("/l/./(?:[^/?#]+)(?:[?#].*)?$")
    }

    private val httpClient: OkHttpClient

    init {
        // redirects are read manually to obtain the full URL
        val builder = httpClient.newBuilder()
        builder.followRedirects(false)
        this.httpClient = builder.build()
    }

    override fun isShortURL(url: URL): Boolean {
        // matches() needs the whole path to fit the pattern, so /l/c/abc123 matches but
        // /wiki/l/c/abc123 doesn't.
        return SHORT_URL_PATTERN.matcher(url.path).matches()
    }

    override fun fullURL(url: URL): Result<URL> {
        return if (isShortURL(url)) {
            try {
                val request = Request.Builder().url(url).build()
                val response = httpClient.newCall(request).execute()
                val location = response.header("Location")
                response.close()
                return if (response.isRedirect && location != null) {
                    // A relative Location makes URL() throw, which ends in Result.Error.
                    Result.Success(URL(location))
                } else {
                    // This covers a response that isn't a redirect, or a redirect without a
                    // Location header, and carries the HTTP status code.
                    NetworkError(RuntimeException("Redirect URL not found"), response.code)
                }
            } catch (e: Exception) {
                Result.Error(e)
            }
        } else {
            Result.Success(url)
        }
    }
}
