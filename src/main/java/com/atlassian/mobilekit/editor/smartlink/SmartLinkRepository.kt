/*
 * Combines the remote and local smart link sources. resolve prefers the network and falls back to
 * the cache, while convert decides whether a URL becomes an inline card. Provider patterns are
 * read from the cache first, and they are fetched and stored only when missing. Errors from check
 * are logged and then propagate.
 */
package com.atlassian.mobilekit.editor.smartlink

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.google.gson.Gson
import java.util.regex.Pattern

class SmartLinkRepository(
    private val remoteDataSource: SmartLinkRemoteDataSource,
    private val localDataSource: SmartLinkLocalDataSource
) {

    private val gson: Gson = Gson()

    fun resolve(url: String): String {
        return try {
            val json = remoteDataSource.resolve(url)
            localDataSource.put(url, json)
            json
        } catch (e: Exception) {
            // On any failure the cached payload is returned; with no cached entry, the original
            // exception is rethrown.
            localDataSource.resolve(url) ?: throw e
        }
    }

    fun convert(url: String): String {
        // The network check runs only when no cached provider pattern matches, because ||
        // short-circuits.
        val adf = if (findPattern(url) || check(url)) {
            toInlineAdf(url)
        } else {
            "RESOLVE_UNSUPPORTED"
        }

        return adf
    }

    private fun findPattern(url: String): Boolean {
        var json = localDataSource.getPatterns()
        if (json == null) {
            json = remoteDataSource.fetchPatterns()
            localDataSource.putPatterns(json)
        }
        val response = gson.fromJson(json, FetchPatternsResponseModel::class.java)

        response?.providers?.forEach { provider ->
            provider.patterns?.forEach { pattern ->
                if (Pattern.matches(pattern.source!!, url)) {
                    return true
                }
            }
        }

        return false
    }

    private fun check(url: String): Boolean {
        val json: String
        return try {
            json = remoteDataSource.check(url)
            gson.fromJson(json, CheckResponseModel::class.java).isSupported!!
        } catch (e: Exception){
            Sawyer.safe.wtf("SmartLinkRepository", e, "Checking url failed")
            throw e
        }
    }

    // The url is written as an escaped JSON string literal
    private fun toInlineAdf(url: String): String {
        return "{\"type\":\"inlineCard\",\"attrs\":{\"url\":${gson.toJson(url)}}}"
    }
}
