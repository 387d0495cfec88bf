package com.atlassian.android.confluence.core.common.external.sentry.performance

import arrow.core.None
import arrow.core.Some
import arrow.core.toOption
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import kotlin.text.Regex
import okhttp3.HttpUrl

private const val TAG = "MaskedUrlSanitizer"

/**
 * Will mask the [HttpUrl.encodedPath] of [httpUrl] with [mask]. The groups captured by the first
 * regex of [regexList] that matches the path are left unmasked. If no regex matches, the full
 * path is masked.
 */
internal fun maskAtlassianUrl(
    httpUrl: HttpUrl,
    regexList: List<Regex>,
    mask: String
): String {
    // Only the percent-encoded path is used, so the query and fragment never reach the output.
    val path = httpUrl.encodedPath

    Sawyer.unsafe.v(TAG, "Masking: [%1s]", httpUrl)

    // One mask per path character keeps match ranges as valid indexes into this builder.
    val maskedPath = StringBuilder(mask.repeat(path.length))

    // Find first pattern that matches, or none
    return regexList
        .asSequence()
        .mapNotNull { it.find(path) }
        .firstOrNull()
        .toOption()
        .let { match ->
            when (match) {
                is Some -> maskUrlWithMatch(match.t, httpUrl, maskedPath)
                is None -> maskUrl(httpUrl, maskedPath.toString()).also {
                    Sawyer.unsafe.v(TAG, "No matching mask found. Masking full path")
                }
            }
        }
}

private fun maskUrlWithMatch(
    matchResult: MatchResult,
    httpUrl: HttpUrl,
    maskedPathBuilder: StringBuilder
): String =
    maskPath(matchResult, maskedPathBuilder)
        .let { maskedPath -> maskUrl(httpUrl, maskedPath) }
        .also { maskedUrl ->
            Sawyer.unsafe.v(TAG, "Masked URL: [%1s]", maskedUrl)
        }

private fun maskUrl(httpUrl: HttpUrl, maskedPath: String): String =
    httpUrl.schemeAndHost + maskedPath

/**
 * Restores in [maskedPath] the parts captured by the groups of [matchResult]
 */
private fun maskPath(matchResult: MatchResult, maskedPath: StringBuilder): String {
    // Group 0 is the whole match and would unmask all of it, so it is dropped. Null entries are
    // groups that did not take part in the match. An empty group replaces an empty range and
    // changes nothing.
    val childMatches = matchResult.groups.drop(1).filterNotNull()

    childMatches.forEach { matchGroup ->
        maskedPath.replace(matchGroup.range.first, matchGroup.range.last + 1, matchGroup.value)
    }

    return maskedPath.toString()
}

internal fun HttpUrl.isAtlassianUrl(): Boolean =
    host.endsWith("atlassian.net") || host.endsWith("atlassian.com")

/**
 * Port, user info, path and query are all dropped.
 */
internal val HttpUrl.schemeAndHost: String
    get() = "$scheme://$host"
