/*
 * Turns an incoming link into the intents that open it in the native page viewer, or returns null
 * when it does not. handleUri builds a base URL from the link's scheme and host and asks
 * ContentActionProvider to classify the link. Only the three content-loading actions produce a
 * ViewPageActivity intent and record a deep-link launch with the apdex tracker. That intent is
 * then either preceded by its parent back stack through TaskStackBuilder or flagged to start in a
 * fresh task.
 */
package com.atlassian.android.confluence.core.common.internal.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.core.app.TaskStackBuilder

import com.atlassian.android.confluence.LaunchIntent.DEEPLINK
import com.atlassian.android.confluence.core.common.analytics.ConfluenceSessionApdexTracker
import com.atlassian.android.confluence.core.common.analytics.ConfluenceSessionApdexTracker.Task
import com.atlassian.android.confluence.core.common.util.deeplink.DispatchOption
import com.atlassian.android.confluence.core.feature.viewpage.ViewPageActivity
import com.atlassian.android.confluence.core.feature.viewpage.navigation.ui.request.createRequestFor
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.provider.ContentActionProvider
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.provider.model.LinkAction.LOAD_ANCHOR
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.provider.model.LinkAction.LOAD_CONTENT_BY_PAGE_ID
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.provider.model.LinkAction.LOAD_CONTENT_BY_SPACE_KEY_AND_TITLE
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.provider.model.LinkAction.LOAD_HOME_PAGE_OF_SPACE
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.provider.model.LinkAction.OPEN_DIFFERENT_INSTANCE
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.ui.request.ViewPageRequest.ViewPageOrigin.External
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

import okhttp3.HttpUrl

/**
 * Log tag shared by the three logging calls in handleUri.
 */
private const val TAG = "ContentLinkDispatch"

/**
 * Checks if the given uri represents a piece of content that the Confluence app can show natively.
 * If it does, the intents to show it are handed back, optionally with their parent back stack.
 */
class ContentLinkDispatch(
    private val contentActionProvider: ContentActionProvider,
    private val apdexTracker: ConfluenceSessionApdexTracker
) : DispatchOption {

    override fun handleUri(
        context: Context,
        uri: Uri,
        includeBackStack: Boolean
    ): Array<Intent>? {
        // Links with this scheme return null before the scheme and host are required below.
        if (uri.scheme == "confluence-shortcut") {
            return null
        }
        // The base URL keeps only the scheme and host, dropping path and query. A uri without a
        // scheme or host fails the non-null assertions, and OkHttp's builder rejects schemes other
        // than http and https with an exception.
        val baseUrl = HttpUrl.Builder()
            .scheme(uri.scheme!!)
            .host(uri.host!!)
            .build()
        val linkRequest = contentActionProvider.extractActionFromUri(
            uri.toString(),
            baseUrl
        )

        val intent: Intent
        // The intent is assigned only in the content branch; every other branch returns, so it is
        // always set by the time the back-stack step runs.
        when (linkRequest.action) {
            LOAD_CONTENT_BY_PAGE_ID,
            LOAD_CONTENT_BY_SPACE_KEY_AND_TITLE,
            LOAD_HOME_PAGE_OF_SPACE -> {

                // The launch is recorded only when a page intent is about to be built.
                apdexTracker.newLaunchIntent(DEEPLINK, Task.VIEW_PAGE)

                intent = ViewPageActivity.getIntent(
                    context,
                    createRequestFor(linkRequest, External)
                ).apply {
                    putExtra(".IS_DEEP_LINK", true)
                    // The original link stays on the intent as its data, next to the deep-link
                    // extra.
                    data = uri
                }
            }
            // Anchor and different-instance results are reported at wtf level and are not
            // dispatched.
            LOAD_ANCHOR -> {
                Sawyer.safe.wtf(
                    TAG,
                    Throwable(),
                    "Anchor was requested during deep link. Should have been a LOAD_CONTENT instead."
                )
                return null
            }
            OPEN_DIFFERENT_INSTANCE -> {
                Sawyer.safe.wtf(
                    TAG,
                    IllegalStateException("ContentLinkDispatch should not open different instance"),
                    null
                )
                return null
            }
            else -> {
                // Any other action is logged at debug level with the full URL and left unhandled.
                Sawyer.unsafe.d(
                    TAG,
                    "Unrecognised link, not handling. Action: %s URL %s",
                    linkRequest.action,
                    uri
                )
                return null
            }
        }

        // With a back stack, the array lists the parent activities first and the content intent
        // last, so Back returns through its parents. Without one, a single intent clears any
        // existing task.
        return if (includeBackStack) {
            // Put the parent stack of the content intent into the back stack before it
            val streamBuilder = TaskStackBuilder.create(context)
            // Parents come from the parent activity declared for ViewPageActivity in the manifest.
            streamBuilder.addNextIntentWithParentStack(intent)
            streamBuilder.intents
        } else {
            // Start the content in a fresh task by adding FLAG_ACTIVITY_CLEAR_TASK and FLAG_ACTIVITY_NEW_TASK
            arrayOf(
                intent
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }
}
