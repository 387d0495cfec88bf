/*
 * Shared helpers for deep link dispatch: a test for the shortcut scheme, and a fallback that
 * relaunches the app's launcher entry.
 */
@file:JvmName("DeepLinkDispatchDelegateKt")

package com.atlassian.android.confluence.core.common.internal.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri

val Uri.isConfluenceShortcut: Boolean
    get() = this.scheme == "confluence-shortcut"

private const val TAG = "DeepLinkDispatchDelegate"

/**
 * The !! throws when the package has no launch intent.
 */
internal fun Context.defaultDispatchIntent(): Array<Intent> = packageManager.getLaunchIntentForPackage(packageName)!!.let { arrayOf(it) }
