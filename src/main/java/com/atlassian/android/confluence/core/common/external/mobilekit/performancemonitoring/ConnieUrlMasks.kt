/*
 * Defines the ordered list of path regexes that decide which parts of a request path stay
 * readable, plus the character that replaces the rest. In each regex the capturing groups mark
 * literal text to keep, while non-capturing groups cover IDs, keys and file names that get masked.
 * Most entries are BASE_PATTERN joined to a route with the Regex plus operator, so one route
 * matches with no prefix, with /wiki or under /ex/confluence/.
 */
package com.atlassian.android.confluence.core.common.external.mobilekit.performancemonitoring

object ConnieUrlMasks {

    /**
     * Capturing, so the prefix survives masking; the empty alternative is tried first, and find
     * falls back to /wiki or /ex/confluence/ only when the route doesn't match from that start.
     * Since \S+ spans slashes, in /ex/confluence/abc/wiki/rest/api/content the kept prefix is
     * /ex/confluence/abc/wiki.
     */
    private val BASE_PATTERN = Regex("(|/wiki|/ex/confluence/\\S+)")

    /**
     * Order matters, because the first regex whose find succeeds wins. No pattern is anchored at
     * the start, so a match can begin mid-path, and only those ending in $ must reach the path
     * end; the cgraphql entry matches wherever /cgraphql appears.
     */
    val masks: List<Regex> by lazy {
        listOf(

            BASE_PATTERN + "(/cgraphql)".toRegex(),

            // rest api
            BASE_PATTERN + "(/rest/api/content)$".toRegex(),
            BASE_PATTERN + "(/rest/api/content/)(?:\\d+)$".toRegex(),
            BASE_PATTERN + "(/rest/api/content/)(?:\\d+)(/descendant/comment)$".toRegex(),

            BASE_PATTERN + "(/rest/inlinecomments/1.0/comments/)(?:\\d+)(/resolve/true/dangling/false)$".toRegex(),
            BASE_PATTERN + "(/rest/inlinecomments/1.0/comments/)(?:\\d+)(/replies/)(?:\\d+)$".toRegex(),

            BASE_PATTERN + "(/rest/likes/1.0/content/)(?:\\d+)(/likes)$".toRegex(),

            BASE_PATTERN + "(/aa-avatar/)(?:\\S+)$".toRegex(),

            BASE_PATTERN + "(/download/attachments/)(?:\\d+)(?:\\S+)$".toRegex(),
            BASE_PATTERN + "(/download/thumbnails/)(?:\\d+)(?:\\S+)$".toRegex(),
            BASE_PATTERN + "(/s/)(?:\\S+)$".toRegex(),
            BASE_PATTERN + "(/rest/drag-and-drop/1/filestore/upload)$".toRegex(),

            BASE_PATTERN + "(/rest/webResources/1.0/resources)$".toRegex(),
            BASE_PATTERN + "(/rest/inlinetasks/1/task/)(?:\\d+)(/)(?:\\d+)$".toRegex(),
            // images
            BASE_PATTERN + "(/images/logo/)(?:\\S+)$".toRegex(),

            BASE_PATTERN + "(/rest/share-page/latest/share)$".toRegex(),
            BASE_PATTERN + "(/rest/api/user/watch/space/)(?:\\S+)$".toRegex(),
            BASE_PATTERN + "(/rest/api/user/watch/content/)(?:\\d+)$".toRegex(),

            BASE_PATTERN + "(/rest/nativemobile/1.0/content/)(?:\\d+)(/favourite)$".toRegex(),
            BASE_PATTERN + "(/rest/nativemobile/1.0/content/creation/metadata)$".toRegex(),
            BASE_PATTERN + "(/rest/nativemobile/1.1/content/)(?:\\d+)$".toRegex(),
            BASE_PATTERN + "(/rest/nativemobile/1.1/content/)(?:\\d+)(/metadata)$".toRegex(),
            BASE_PATTERN + "(/rest/nativemobile/1.1/content/)(?:\\d+)(/upload)$".toRegex(),
            BASE_PATTERN + "(/rest/nativemobile/1.0/filestore/connection-info)$".toRegex(),
            BASE_PATTERN + "(/rest/nativemobile/1.1/notification)$".toRegex(),
            BASE_PATTERN + "(/rest/nativemobile/1.1/notification/read)$".toRegex(),
            BASE_PATTERN + "(/rest/nativemobile/1.1/notification/setting)$".toRegex(),
            BASE_PATTERN + "(/rest/nativemobile/1.0/push-notification/registration)$".toRegex(),
            BASE_PATTERN + "(/rest/nativemobile/1.0/push-notification/registration/)(?:\\S+)$".toRegex(),

            "(/gateway/api/xpsearch-aggregator/search/v2/advanced)$".toRegex(),
            "(/mentions/)(?:\\S+)(/search)$".toRegex(),
            "(/mentions/)(?:\\S+)(/record)$".toRegex(),

            "(/emoji/)(?:\\S+)(/site)$".toRegex(),
            "(/emoji/standard)$".toRegex(),
            "(/emoji/atlassian)$".toRegex(),

            "(/share/config)$".toRegex(),
            "(/share/)$".toRegex(),
            "(/items)$".toRegex(),
            "(/file/)(?:\\S+)(/binary)$".toRegex(),
            "(/engage-targeting/api/v2/user/)(?:\\S+)(/in-product-messages)$".toRegex(),
            "(/engage-targeting/api/v2/user/)(?:\\S+)(/messages/)(?:\\S+)(/start)$".toRegex(),
            "(/engage-targeting/api/v2/user/)(?:\\S+)(/messages/)(?:\\S+)(/end)$".toRegex()
        )
    }

    /**
     * One character, so repeating it once per path character gives a masked path as long as the
     * original.
     */
    const val MASK = "*"
}
