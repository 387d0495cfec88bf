/*
 * Masks the path of an Atlassian URL: the whole encoded path starts as mask characters, the first
 * regex that finds a match restores the text of its capturing groups, and the result is appended
 * to the scheme and host. With no match the path stays fully masked.
 */
@file:JvmName("WhitelistMaskedUrlSanitizerKt")

package com.atlassian.android.confluence.core.common.external.mobilekit.performancemonitoring

import arrow.core.None
import arrow.core.Some
import arrow.core.toOption
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import kotlin.text.MatchResult
import kotlin.text.Regex
import okhttp3.HttpUrl

private const val TAG = "MaskedUrlSanitizer"

internal fun HttpUrl.maskAtlassianUrl(
    regexList: List<Regex>,
    mask: String
): String {
    val httpUrl = this
    val path = this.encodedPath

    Sawyer.unsafe.v(TAG, "Masking: [%1s]", httpUrl)
    // One mask per path character; with "*", /wiki/rest/api/content/123 starts as 26 stars.
    val maskedPathBuilder = StringBuilder(mask.repeat(path.length))
    return when (val option = regexList
        .asSequence()
        .mapNotNull { it.find(path) }
        .firstOrNull()
        .toOption()) {
        is None -> {
            Sawyer.unsafe.v(TAG, "No matching mask found. Masking full path")
            httpUrl.maskUrl(maskedPathBuilder.toString())
        }
        is Some -> maskUrlWithMatch(option.t, httpUrl, maskedPathBuilder)
    }
}

private fun maskUrlWithMatch(
    matchResult: MatchResult,
    httpUrl: HttpUrl,
    maskedPathBuilder: StringBuilder
): String {
    val maskedPath = matchResult.maskPath(maskedPathBuilder)
    val maskedUrl = httpUrl.schemeAndHost() + (if (maskedPath.startsWith("/")) maskedPath else "/$maskedPath")

    Sawyer.unsafe.v(TAG, "Masked URL: [%1s]", maskedUrl)
    return maskedUrl
}

private fun HttpUrl.maskUrl(maskedPath: String): String {
    val maskedUrl = schemeAndHost() + "/" + maskedPath

    Sawyer.unsafe.v(TAG, "Masked URL: [%1s]", maskedUrl)
    return maskedUrl
}

private fun MatchResult.maskPath(maskedPath: StringBuilder): String {
    groups.drop(1).filterNotNull().forEach { group ->
        maskedPath.replace(group.range.first, group.range.last + 1, group.value)
    }

    return maskedPath.toString()
}

internal fun HttpUrl.isAtlassianUrl(): Boolean {
    // Checks only the suffix of the host name.
    return host.endsWith("atlassian.net") || host.endsWith("atlassian.com")
}

internal fun HttpUrl.schemeAndHost(): String {
    return "${scheme}://${host}"
}
