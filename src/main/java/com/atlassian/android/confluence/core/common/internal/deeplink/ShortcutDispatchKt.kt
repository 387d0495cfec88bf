/*
 * Recognises confluence-shortcut URIs whose next-to-last path segment is shortcut, and maps the
 * last segment to launch intents. For search, it gives home then search; for create, it gives one
 * editor intent in a fresh task. Any other action is logged as an error and gives null.
 */
@file:JvmName("ShortcutDispatchKt")

package com.atlassian.android.confluence.core.common.internal.deeplink

import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.atlassian.android.confluence.core.feature.editors.EditorActivity
import com.atlassian.android.confluence.core.feature.editpage.EditPageRequest
import com.atlassian.android.confluence.core.feature.home.HomeActivity
import com.atlassian.android.confluence.core.feature.search.SearchActivity
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

private const val TAG = "ShortcutDispatch"

private const val PATH_SHORTCUT = "shortcut"

private const val SEARCH = "search"
private const val CREATE = "create"

internal fun uriMatchesShortcutFormat(uri: Uri) =
        uri.pathSegments.size > 1 && "confluence-shortcut" == uri.scheme &&
                uri.pathSegments[uri.pathSegments.size - 2] == PATH_SHORTCUT

/**
 * The caller checks uriMatchesShortcutFormat first; the action is matched against lastPathSegment
 * case-sensitively.
 */
internal fun attemptToCreatePendingIntent(context: Context, uri: Uri): Array<Intent>? {
    Sawyer.safe.d(TAG, "$TAG::handleUri() Uri matches format; handling")
    when (uri.lastPathSegment) {
        SEARCH -> return constructSearchIntent(context)
        CREATE -> return constructCreatePageIntent(context)
    }
    Sawyer.safe.wtf(TAG, Throwable("$TAG::handleUri() dest is null"), "${TAG}::handleUri() dest is null, uri not handled")
    return null
}

/**
 * CLEAR_TASK only takes effect together with NEW_TASK, so the editor starts as the sole activity
 * of a new task.
 */
private fun constructCreatePageIntent(context: Context) =
        arrayOf(EditorActivity.getIntent(context, EditPageRequest.CreateRequest())
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(".IS_DEEP_LINK", false))

/**
 * intents returns the added intents in order, so Home sits beneath Search when they are launched
 * together.
 */
private fun constructSearchIntent(context: Context) = TaskStackBuilder.create(context).apply {
    this.addNextIntent(HomeActivity.getIntent(context).putExtra(".IS_DEEP_LINK", false))
    this.addNextIntent(SearchActivity.getIntent(context).putExtra(".IS_DEEP_LINK", false))
}.intents
