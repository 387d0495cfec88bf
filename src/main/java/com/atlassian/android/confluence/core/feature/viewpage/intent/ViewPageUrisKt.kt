/*
 * Converts ViewPageRequest values to and from URI paths of the form /id/<pageId>,
 * /space/<spaceKey> and /space/<spaceKey>/<title>. toUri builds the path for each request type.
 * toViewPageRequest reads an intent's data path back, dispatching on its first segment to parseId
 * or parseSpace. Requests rebuilt here carry Internal origin.
 */
package com.atlassian.android.confluence.core.feature.viewpage.intent

import android.content.Intent
import android.net.Uri
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.ui.request.ViewPageRequest

private const val PATH_ID = "id"

private const val PATH_SPACE = "space"

fun ViewPageRequest.toUri(): Uri {
    val path = when (this) {
        is ViewPageRequest.IdBasedRequest -> "/$PATH_ID/$pageId"
        is ViewPageRequest.SpaceAndTitleBasedRequest -> "/$PATH_SPACE/$spaceKey/${Uri.encode(pageTitle)}"
        is ViewPageRequest.SpaceHomepageRequest -> "/$PATH_SPACE/$spaceKey"
    }

    return Uri.parse(path)
}

fun Intent.toViewPageRequest(): ViewPageRequest? {
    if (data != null) {
        // Splitting "/space/ABC" gives ["", "space", "ABC"], and drop(1) removes the empty leading
        // piece.
        val segments = data?.encodedPath?.split("/").orEmpty().drop(1).map { Uri.decode(it) }

        segments.getOrNull(0)?.let { firstSegment ->
            when (firstSegment) {
                PATH_ID -> return parseId(segments.subList(1, segments.size))
                PATH_SPACE -> return parseSpace(segments.subList(1, segments.size))
            }
        }
    }

    return null
}

private fun parseId(subSegments: List<String>): ViewPageRequest.IdBasedRequest? {
    // A non-numeric id such as /id/abc yields null rather than a request.
    return subSegments.getOrNull(0)
        ?.toLongOrNull()
        ?.let { pageId ->
            ViewPageRequest.IdBasedRequest(pageId = pageId, origin = ViewPageRequest.ViewPageOrigin.Internal)
        }
}

private fun parseSpace(subSegments: List<String>): ViewPageRequest? {
    val spaceKey = subSegments.getOrNull(0)
    val title = subSegments.getOrNull(1)

    if (spaceKey != null) {
        // /space/ABC, with no title segment, becomes a homepage request.
        if (title == null) {
            return ViewPageRequest.SpaceHomepageRequest(
                spaceKey, null, null, null, null, false,
                ViewPageRequest.ViewPageOrigin.Internal
            )
        } else {
            return ViewPageRequest.SpaceAndTitleBasedRequest(
                spaceKey, title, null, null, null, false,
                ViewPageRequest.ViewPageOrigin.Internal
            )
        }
    }

    return null
}
