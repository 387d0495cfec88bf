/*
 * Maps a tapped link to a ContentLink that says what the viewer should do with it.
 * extractActionFromUri first checks app-internal prefixes such as scrollto: and taskchanged:, then
 * resolves the link against the base URL. Links on the base host are classified by their path
 * (content ids, spaces, display titles, page actions, tiny URLs, media). Links to other recognised
 * hosts ask to switch instance, and anything else opens in the default app. Each process helper
 * returns null when it cannot classify a link, and the caller turns that null into
 * OPEN_DEFAULT_APP.
 */
package com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.provider

import com.atlassian.android.confluence.core.feature.viewpage.task.provider.model.Task
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.provider.model.ContentLink
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.provider.model.LinkAction.LOAD_ANCHOR
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.provider.model.LinkAction.LOAD_CONTENT_BY_PAGE_ID
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.provider.model.LinkAction.LOAD_CONTENT_BY_SPACE_KEY_AND_TITLE
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.provider.model.LinkAction.LOAD_HOME_PAGE_OF_SPACE
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.provider.model.LinkAction.LOAD_PROFILE_CARD
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.provider.model.LinkAction.NO_OP
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.provider.model.LinkAction.OPEN_DEFAULT_APP
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.provider.model.LinkAction.OPEN_DESKTOP_VERSION
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.provider.model.LinkAction.OPEN_DIFFERENT_INSTANCE
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.provider.model.LinkAction.OPEN_MACRO
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.provider.model.LinkAction.OPEN_SEARCH
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.provider.model.LinkAction.UPDATE_TASK
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.provider.model.LinkAction.VIEW_MEDIA
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.provider.model.TinyUrl
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.provider.model.UrlActionPrefix
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

import java.io.UnsupportedEncodingException
import java.net.URLDecoder

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

private const val TAG = "DefaultContentActionProvider"
/**
 * These are indexes into the segments handed to processSpacesQuery where the content id sits: 6
 * for blog links and 3 otherwise, as in spaces, ANDROID, pages, 65693578509, Title, where index 3
 * holds the id.
 */
private const val SPA_BLOG_ID_POSITION = 6
private const val SPA_PAGE_ID_POSITION = 3
private const val SPA_SPACE_KEY_QUERY_PARAM = "key"
private const val FOCUS_COMMENT_QUERY = "focusedCommentId"
private const val REPLY_COMMENT_QUERY = "replyToComment"
private const val PAGE_ID = "pageId"
private const val SPACE_KEY = "spaceKey"
private const val TITLE = "title"
/**
 * Action strings starting with this are tried before any path prefix and handed to
 * processDefaultQuery.
 */
private const val DEFAULT_PREFIX = "#"
/**
 * These are regex patterns, not literal text, since each is applied with toRegex: "/$" removes a
 * trailing slash, "^/" a leading one, and the combined form removes both.
 */
private const val TRAILING_SLASH = "/$"
private const val LEADING_SLASH = "^/"
private const val LEADING_AND_TRAILING_SLASH = "/$|^/"
/**
 * Matched as a plain substring anywhere in the absolute URL, query and fragment included.
 */
private const val DESKTOP_QUERY = "desktop=true"
private const val MACRO_QUERY_NAME = "macroName"
private const val URL_FORMAT = "%s://%s"
private const val CONFLUENCE_QUESTIONS = "questions"
private const val SPA_QUESTION = "questions"
private const val SPA_BLOG = "blog"

/**
 * View task chanages are intended using a tap on a task in the view mode
 */
private const val TASK_CHANGED_PREFIX = "taskchanged:"

/**
 * Both prefixes are matched by checkForPrefixAction before any URL resolution.
 */
private const val SEARCH_TAPPED_PREFIX = "searchtapped:"
private const val MENTION_TAPPED_PREFIX = "mentiontapped:"

/**
 * Scrolls the user to a position when tapping a link
 */
private const val SCROLL_TO_PREFIX = "scrollto:"

private const val SPA_VIEWSPACE = "viewspace.action"
private const val SPA_OVERVIEW = "overview"

class DefaultContentActionProvider : ContentActionProvider {
    override fun extractActionFromUri(link: String, baseUri: HttpUrl): ContentLink {
        // App-internal prefixes win over URL parsing; if none matches, or a taskchanged: payload
        // is malformed, parsing continues below.
        checkForPrefixAction(link)?.let { return it }
        // A trailing slash is removed before resolving. OkHttp returns null when the result is not
        // a well-formed http or https URL, such as a mailto: link, and that case ends at the bare
        // OPEN_DEFAULT_APP at the bottom.
        val absoluteURL = baseUri.resolve(link.replace(TRAILING_SLASH.toRegex(), ""))
        if (absoluteURL != null) {
            val absoluteString = absoluteURL.toString().replace(LEADING_AND_TRAILING_SLASH.toRegex(), "")
            val encodedPathSafe = absoluteURL.encodedPath.replace(LEADING_AND_TRAILING_SLASH.toRegex(), "")
            var pathSegments = absoluteURL.pathSegments
            var hostUrl = baseUri.host
            if (!hostUrl.startsWith(absoluteURL.scheme)) {
                hostUrl = URL_FORMAT.format(absoluteURL.scheme, hostUrl)
            }
            return when {
                absoluteString.startsWith(hostUrl) -> {
                    // Desktop links skip path classification and carry no actionUrl; a macroName
                    // parameter picks OPEN_MACRO over OPEN_DESKTOP_VERSION.
                    if (absoluteString.contains(DESKTOP_QUERY)) {
                        return ContentLink.Builder(when (hasMacroNameInQuery(absoluteString)) {
                            true -> OPEN_MACRO
                            false -> OPEN_DESKTOP_VERSION
                        }).build()
                    }
                    var actionString = absoluteString.substring(hostUrl.length)
                            .replace(LEADING_AND_TRAILING_SLASH.toRegex(), "")
                    var pathSafe = encodedPathSafe

                    // The context prefix's slash-trimmed length is cut from both the action string
                    // and the encoded path, and the first path segment is dropped, so all three
                    // stay aligned for the helpers.
                    if (actionString.startsWith(UrlActionPrefix.CONTEXT.prefix)) {
                        UrlActionPrefix.CONTEXT.prefix.replace(LEADING_AND_TRAILING_SLASH.toRegex(), "").length.let { dropLength ->
                            actionString = actionString.substring(dropLength).replace(LEADING_SLASH.toRegex(), "")
                            pathSafe = pathSafe.substring(dropLength).replace(LEADING_SLASH.toRegex(), "")
                            pathSegments = pathSegments.subList(1, pathSegments.size)
                        }
                    }
                    // Cut from the action string only; pathSafe and pathSegments keep it.
                    if (actionString.startsWith(UrlActionPrefix.PLUGIN_MOBILE.prefix)) {
                        actionString = actionString.substring(UrlActionPrefix.PLUGIN_MOBILE.prefix.length)
                    }

                    when {
                        // The first matching prefix wins, and a helper returning null goes
                        // straight to OPEN_DEFAULT_APP rather than to later branches.
                        actionString.startsWith(DEFAULT_PREFIX) -> processDefaultQuery(actionString)
                        // The key query parameter is passed for paths whose space segment is
                        // viewspace.action.
                        actionString.startsWith(UrlActionPrefix.SPACES.prefix) -> processSpacesQuery(
                                segments = pathSegments,
                                spaceKeyQueryParam = absoluteURL.queryParameter(SPA_SPACE_KEY_QUERY_PARAM))
                        actionString.startsWith(UrlActionPrefix.DISPLAY.prefix) -> processDisplayQuery(
                                actionString = actionString,
                                actionPath = pathSafe,
                                baseUrl = baseUri)
                        actionString.startsWith(UrlActionPrefix.PAGE.prefix) -> processPageQuery(
                                uri = absoluteURL,
                                actionString = actionString)
                        // The tiny URL is read from the original link, not the resolved URL.
                        actionString.startsWith(UrlActionPrefix.TINY_URL.prefix) -> processTinyUrl(link, actionString)
                        actionString.startsWith(UrlActionPrefix.MEDIA.prefix) -> processMedia()
                        else -> null
                    }?.let {
                        // Every classified link gets the focused or reply comment id, any anchor
                        // after '#', and the original unresolved link as actionUrl.
                        it.newBuilder()
                                .commentId(commentIdOf(absoluteURL))
                                .anchor(anchorOf(actionString))
                                .actionUrl(link)
                                .build()
                    } ?: ContentLink.Builder(OPEN_DEFAULT_APP)
                            .actionUrl(link)
                            .build()
                }
                // Other hosts are split by a host list: recognised ones ask to switch instance,
                // the rest go to the default app, both carrying the original link.
                isConfluenceLink(absoluteString) -> ContentLink.Builder(OPEN_DIFFERENT_INSTANCE)
                        .actionUrl(link)
                        .build()
                else -> ContentLink.Builder(OPEN_DEFAULT_APP)
                        .actionUrl(link)
                        .build()
            }
        }
        // Reached only when resolution failed, so no actionUrl is set.
        return ContentLink.Builder(OPEN_DEFAULT_APP).build()
    }

    /**
     * Returns null when no prefix matches, so the caller parses the text as a URL.
     */
    private fun checkForPrefixAction(stringUrl: String): ContentLink? {
        return when {
            stringUrl.startsWith(SCROLL_TO_PREFIX) -> {
                ContentLink.Builder(LOAD_ANCHOR)
                        .scrollOffset(try {
                            // Index 9 is the length of "scrollto:", so "scrollto:240" gives offset
                            // 240; a non-integer remainder is logged and becomes 0.
                            stringUrl.substring(9, stringUrl.length).toInt()
                        } catch (e: NumberFormatException) {
                            Sawyer.unsafe.d(TAG, e, "Unable to parse scroll to position in url: [%s]", stringUrl)
                            0
                        }).build()
            }
            stringUrl.startsWith(TASK_CHANGED_PREFIX) -> {
                // Index 12 is the length of "taskchanged:". The remainder must split into exactly
                // three colon-separated parts, so "taskchanged:12:34:true" gives Task(12, 34,
                // true). Any other count yields null, and the link is then parsed as a URL.
                stringUrl
                        .substring(12, stringUrl.length)
                        .split(":")
                        .takeIf { it.size == 3 }
                        ?.let {
                            try {
                                // A non-numeric id yields NO_OP; the third part is true only for
                                // "true" in any letter case.
                                ContentLink.Builder(UPDATE_TASK)
                                        .withTask(Task(it[0].toLong(),
                                                it[1].toLong(),
                                                it[2].toBoolean()))
                                        .build()
                            } catch (e: NumberFormatException) {
                                Sawyer.unsafe.d(TAG, "Unable to parse task change request. url: [%s]", stringUrl)
                                ContentLink.Builder(NO_OP).build()
                            }
                        }
            }
            stringUrl.startsWith(SEARCH_TAPPED_PREFIX) -> {
                ContentLink.Builder(OPEN_SEARCH)
                        .build()
            }
            stringUrl.startsWith(MENTION_TAPPED_PREFIX) -> {
                ContentLink.Builder(LOAD_PROFILE_CARD)
                        .accountId(
                                runCatching {
                                    // Everything after the prefix is the account id, so
                                    // "mentiontapped:abc123" gives "abc123" and a bare prefix
                                    // gives an empty id.
                                    stringUrl.substring(MENTION_TAPPED_PREFIX.length)
                                }.onFailure {
                                    Sawyer.unsafe.d(TAG, it, "Unable to parse accountId from: [%s]", stringUrl)
                                }.getOrNull())
                        .build()
            }
            else -> null
        }
    }

    /**
     * Whether the url's host belongs to a known Confluence instance domain.
     */
    private fun isConfluenceLink(url: String): Boolean {
        // A URL that fails to parse is not a known instance; otherwise the host only has to
        // contain one of the listed fragments.
        val host = url.toHttpUrlOrNull()?.host ?: return false
        return host.contains(".wiki-cloud.example")
                || host.contains(".tracker.example")
                || host.contains("extranet.vendor.example")
                || host.contains(".tracker-dev.example")
    }

    private fun hasMacroNameInQuery(url: String): Boolean {
        // False when the URL fails to parse or has no macroName value.
        val parsedUrl = url.toHttpUrlOrNull()
        return parsedUrl?.queryParameter(MACRO_QUERY_NAME) != null;
    }

    /**
     * Handles query's that begin with '#'
     */
    private fun processDefaultQuery(actionString: String): ContentLink? {
        // Only content-id links are handled here. The remainder after the content prefix must be a
        // whole Long, or the link falls back to the default app.
        if (actionString.startsWith(UrlActionPrefix.CONTENT.prefix)) {
            val pathWithoutPrefix = actionString.substring(UrlActionPrefix.CONTENT.prefix.length)
            val pageId = idFrom(pathWithoutPrefix)
            if (pageId != null) {
                return ContentLink.Builder(LOAD_CONTENT_BY_PAGE_ID)
                        .contentId(pageId)
                        .actionPath(actionString)
                        .build()
            }
        }
        return null
    }

    /**
     * Handles query's that begin with '/spaces'
     * Possible Endpoints:
     * /wiki/spaces/ANDROID/pages/65693578509/Decorative+Title+Example
     * /wiki/spaces/ANDROID/overview
     * /wiki/spaces/ANDROID
     */
    private fun processSpacesQuery(segments: List<String>, spaceKeyQueryParam: String?): ContentLink? {
        // Fewer than two segments cannot name a space, so such links open in the default app.
        if (isUrlInValid(segments)) return null
        // Two segments, or three ending in overview, address the space home page.
        if (isSpaceHomePageUrl(segments)) {
            val spaceKey = extractSpaceKey(segments, spaceKeyQueryParam)
            return getContentLinkForSpaceHomePage(spaceKey)
        }
        val spaceKey = segments[1]
        val contentTypeSegment = segments[2]
        // Questions links return null and therefore open in the default app.
        if (contentTypeSegment == CONFLUENCE_QUESTIONS) {
            Sawyer.safe.d(TAG, "Got a SPA Confluence Questions link. Opening default app.")
            return null
        }
        val blogLink = contentTypeSegment == SPA_BLOG
        val targetPosition = if (blogLink) SPA_BLOG_ID_POSITION else SPA_PAGE_ID_POSITION

        // Short paths are logged and rejected before indexing: index 3 must exist for pages and
        // index 6 for blogs.
        if (segments.size <= targetPosition) {
            Sawyer.unsafe.e(TAG, "Expected at least %d segments for type \"%s\" (got segments %s)",
                    targetPosition, contentTypeSegment, segments.toString())
            return null
        }
        // A non-numeric id segment yields null, so the link opens in the default app.
        idFrom(segments[targetPosition])?.let {
            return ContentLink.Builder(LOAD_CONTENT_BY_PAGE_ID)
                    .spaceKey(spaceKey)
                    .contentId(it)
                    .build()
        }
        return null
    }

    private fun isUrlInValid(segments: List<String>?): Boolean {
        if (segments == null || segments.size < 2) {
            Sawyer.unsafe.e(TAG, "processSpacesQuery called with too few segments: $segments")
            return true
        }
        return false
    }

    private fun isSpaceHomePageUrl(segments: List<String>): Boolean {
        // && binds tighter than ||, so this means size 2, or size 3 with overview third.
        return segments.size == 2 || segments.size == 3 && SPA_OVERVIEW == segments[2]
    }

    private fun extractSpaceKey(segments: List<String>, spaceKeyQueryParam: String?): String? {
        // When the second segment is viewspace.action the key comes from the key query parameter,
        // which may be null.
        return if (SPA_VIEWSPACE == segments[1]) spaceKeyQueryParam else segments[1]
    }

    private fun getContentLinkForSpaceHomePage(spaceKey: String?): ContentLink {
        return ContentLink.Builder(LOAD_HOME_PAGE_OF_SPACE).spaceKey(spaceKey).build()
    }

    /**
     * Handles query's that begin with '/display'
     */
    private fun processDisplayQuery(actionString: String, actionPath: String, baseUrl: HttpUrl): ContentLink? {
        // Cuts the display prefix length from the encoded path, then sets the rest as the base
        // URL's path so OkHttp splits and percent-decodes the segments.
        val pathSegmentsInput = actionPath.substring(UrlActionPrefix.DISPLAY.prefix.length)
        val updatedPathUrl = baseUrl.newBuilder().encodedPath("/$pathSegmentsInput").build()
        val pathSegments = updatedPathUrl.pathSegments
        return when {
            // A single segment is a space key alone, giving its home page.
            pathSegments.size == 1 -> ContentLink.Builder(LOAD_HOME_PAGE_OF_SPACE)
                    .spaceKey(pathSegments[0])
                    .actionPath(actionString)
                    .build()
            // With two or more segments, any segments between the first and the last are ignored,
            // and a second segment of questions returns null.
            pathSegments.size >= 2 -> {
                val spaceKeySegment = pathSegments[0]
                val contentTypeSegment = pathSegments[1]
                if (contentTypeSegment == CONFLUENCE_QUESTIONS) {
                    Sawyer.safe.d(TAG, "Got a Confluence Questions link. Opening in default app.")
                    return null
                }
                // The first segment is the space key and the last is the title; both are already
                // percent-decoded, and '+' is turned into a space, so "Decorative+Title" becomes
                // "Decorative Title".
                ContentLink.Builder(LOAD_CONTENT_BY_SPACE_KEY_AND_TITLE)
                        .spaceKey(spaceKeySegment.replace('+', ' '))
                        .title(pathSegments.last().replace('+', ' '))
                        .actionPath(actionPath)
                        .build()
            }
            else -> null
        }
    }
    /**
     * Handles page query's whose path continues with ACTION_VIEW_PAGE
     */
    private fun processPageQuery(uri: HttpUrl, actionString: String): ContentLink? {
        // After the page prefix the path must continue with the view-page action, otherwise the
        // result is null.
        val pathWithoutPrefix = actionString.substring(UrlActionPrefix.PAGE.prefix.length)
        if (pathWithoutPrefix.startsWith(UrlActionPrefix.ACTION_VIEW_PAGE.prefix)) {
            val parameters = uri.queryParameterNames
            when {
                // pageId takes precedence: if it is present but not a valid Long, the result is
                // null even when spaceKey and title are given, because this branch ends without
                // returning.
                parameters.contains(PAGE_ID) -> {
                    idFrom(uri.queryParameter(PAGE_ID))?.let { pageId ->
                        return ContentLink.Builder(LOAD_CONTENT_BY_PAGE_ID)
                                .contentId(pageId)
                                .actionPath(actionString)
                                .build()
                    }
                }
                // Both parameters must be present, and no actionPath is set for this form.
                parameters.contains(SPACE_KEY) && parameters.contains(TITLE) -> {
                    return ContentLink.Builder(LOAD_CONTENT_BY_SPACE_KEY_AND_TITLE)
                            .spaceKey(uri.queryParameter(SPACE_KEY))
                            .title(uri.queryParameter(TITLE)!!)
                            .build()
                }
                else -> null
            }
        }
        return null
    }

    private fun processTinyUrl(url: String, actionString: String): ContentLink? {
        // An IllegalArgumentException while building the content id is logged and turned into
        // null.
        return try {
            ContentLink.Builder(LOAD_CONTENT_BY_PAGE_ID)
                    .contentId(TinyUrl(url).contentId)
                    .actionPath(actionString)
                    .build()
        } catch (e: IllegalArgumentException) {
            Sawyer.unsafe.w(TAG, e, "Could not create ContentLink from tiny url")
            null
        }
    }

    private fun processMedia(): ContentLink {
        return ContentLink.Builder(VIEW_MEDIA).build()
    }

    /**
     * URLDecoder decodes percent escapes and also turns '+' into a space; an
     * UnsupportedEncodingException gives an empty string, which anchorOf reads as no anchor.
     */
    private fun decode(s: String): String = try {
        URLDecoder.decode(s, "UTF-8")
    } catch (e: UnsupportedEncodingException) {
        ""
    }

    /**
     * Returns the focusedCommentId from the query, falling back to the replyToComment id.
     */
    private fun commentIdOf(url: HttpUrl): Long? =
            idFrom(url.queryParameter(FOCUS_COMMENT_QUERY)) ?: idFrom(url.queryParameter(REPLY_COMMENT_QUERY))

    /**
     * Return the anchor if the anchor exists.
     */
    private fun anchorOf(actionString: String): String? {
        // Takes the text after the content prefix, or the whole string when that prefix is absent,
        // then everything after its first '#'. A string without '#' gives null, while a remainder
        // ending in "#Intro%20Part" yields "Intro Part".
        return when(val anchor = decode(actionString.substringAfter(UrlActionPrefix.CONTENT.prefix).substringAfter('#', missingDelimiterValue = ""))) {
            "" -> null
            else -> anchor
        }
    }

    /**
     * Null input returns null without logging; non-numeric text or a value outside the Long range
     * is logged and returns null.
     */
    private fun idFrom(id: String?): Long? =
            try {
                id?.toLong()
            } catch (e: NumberFormatException) {
                Sawyer.unsafe.w(TAG, e, "unable to parse id")
                null
            }
}
