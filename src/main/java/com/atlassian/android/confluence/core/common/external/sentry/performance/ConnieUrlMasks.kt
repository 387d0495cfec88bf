/*
 * Holds the regular expressions that decide which parts of a URL path stay readable when paths are
 * masked. In each pattern, capturing groups mark the text to keep, and non-capturing groups such
 * as (?:\d+) mark identifiers to hide. maskAtlassianUrl takes the first pattern that finds a
 * match. It then restores only that pattern's groups into a copy of the path made entirely of mask
 * characters.
 */
package com.atlassian.android.confluence.core.common.external.sentry.performance

import kotlin.text.Regex

/**
 * Utility for accessing list of masks used to sanitize URLs.
 */
internal object ConnieUrlMasks {

    /**
     * Most patterns start with this capturing group, so a route matches with no prefix, under
     * /wiki, or under /ex/confluence/ followed by any run of non-whitespace characters. That run
     * sits inside the group, so it stays unmasked. The empty alternative yields an empty group,
     * which restores nothing.
     */
    private val BASE_PATTERN = Regex("(|/wiki|/ex/confluence/\\S+)")

    /**
     * maskAtlassianUrl writes the mask once per path character and restores groups by their index
     * ranges. A one-character mask, as here, keeps the masked path the same length as the original
     * path.
     */
    const val MASK = "*"

    /**
     * The list is built once, on first access. Order matters because the first pattern that
     * matches wins.
     */
    val masks: List<Regex> by lazy {
        listOf(
            // Graphql:
            BASE_PATTERN + Regex("(/cgraphql)"),
            // REST:
            BASE_PATTERN + Regex("(/rest/api/content)\$"),
            BASE_PATTERN + Regex("(/rest/api/content/)(?:\\d+)\$"),
            BASE_PATTERN + Regex("(/rest/api/content/)(?:\\d+)(/descendant/comment)\$"),
            BASE_PATTERN + Regex("(/rest/inlinecomments/1.0/comments/)(?:\\d+)(/resolve/true/dangling/false)\$"),
            BASE_PATTERN + Regex("(/rest/inlinecomments/1.0/comments/)(?:\\d+)(/replies/)(?:\\d+)\$"),
            BASE_PATTERN + Regex("(/rest/likes/1.0/content/)(?:\\d+)(/likes)\$"),
            BASE_PATTERN + Regex("(/aa-avatar/)(?:\\S+)\$"),
            BASE_PATTERN + Regex("(/download/attachments/)(?:\\d+)(?:\\S+)\$"),
            BASE_PATTERN + Regex("(/download/thumbnails/)(?:\\d+)(?:\\S+)\$"),
            BASE_PATTERN + Regex("(/s/)(?:\\S+)\$"),
            BASE_PATTERN + Regex("(/rest/drag-and-drop/1/filestore/upload)\$"),
            BASE_PATTERN + Regex("(/rest/webResources/1.0/resources)\$"),
            BASE_PATTERN + Regex("(/rest/inlinetasks/1/task/)(?:\\d+)(/)(?:\\d+)\$"),
            BASE_PATTERN + Regex("(/images/logo/)(?:\\S+)\$"),
            BASE_PATTERN + Regex("(/rest/share-page/latest/share)\$"),
            BASE_PATTERN + Regex("(/rest/api/user/watch/space/)(?:\\S+)\$"),
            BASE_PATTERN + Regex("(/rest/api/user/watch/content/)(?:\\d+)\$"),
            BASE_PATTERN + Regex("(/rest/nativemobile/1.0/content/)(?:\\d+)(/favourite)\$"),
            BASE_PATTERN + Regex("(/rest/nativemobile/1.0/content/creation/metadata)\$"),
            BASE_PATTERN + Regex("(/rest/nativemobile/1.1/content/)(?:\\d+)\$"),
            BASE_PATTERN + Regex("(/rest/nativemobile/1.1/content/)(?:\\d+)(/metadata)\$"),
            BASE_PATTERN + Regex("(/rest/nativemobile/1.1/content/)(?:\\d+)(/upload)\$"),
            BASE_PATTERN + Regex("(/rest/nativemobile/1.0/filestore/connection-info)\$"),
            BASE_PATTERN + Regex("(/rest/nativemobile/1.1/notification)\$"),
            BASE_PATTERN + Regex("(/rest/nativemobile/1.1/notification/read)\$"),
            BASE_PATTERN + Regex("(/rest/nativemobile/1.1/notification/setting)\$"),
            BASE_PATTERN + Regex("(/rest/nativemobile/1.0/push-notification/registration)\$"),
            BASE_PATTERN + Regex("(/rest/nativemobile/1.0/push-notification/registration/)(?:\\S+)\$"),
            // xPSearch
            Regex("(/gateway/api/xpsearch-aggregator/search/v2/advanced)\$"),
            // Mentions and emoji
            Regex("(/mentions/)(?:\\S+)(/search)\$"),
            Regex("(/mentions/)(?:\\S+)(/record)\$"),
            Regex("(/emoji/)(?:\\S+)(/site)\$"),
            Regex("(/emoji/standard)\$"),
            Regex("(/emoji/atlassian)\$"),
            // Share
            Regex("(/share/config)\$"),
            Regex("(/share/)\$"),
            Regex("(/items)\$"),
            Regex("(/file/)(?:\\S+)(/binary)\$"),
            // Engage targeting urls
            Regex("(/engage-targeting/api/v2/user/)(?:\\S+)(/in-product-messages)\$"),
            Regex("(/engage-targeting/api/v2/user/)(?:\\S+)(/messages/)(?:\\S+)(/start)\$"),
            Regex("(/engage-targeting/api/v2/user/)(?:\\S+)(/messages/)(?:\\S+)(/end)\$")
        )
    }
}
