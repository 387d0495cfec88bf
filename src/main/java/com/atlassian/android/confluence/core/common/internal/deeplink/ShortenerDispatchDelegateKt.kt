/*
 * Holds a log tag and turns an Android Uri into a URL, giving null instead of throwing when its
 * text is malformed.
 */
@file:JvmName("ShortenerDispatchDelegateKt")

package com.atlassian.android.confluence.core.common.internal.deeplink

import android.net.Uri
import java.net.MalformedURLException
import java.net.URL

internal const val TAG = "ShortenerDispatchDelegate"

fun Uri.toUrl(): URL? = try {
    URL(toString())
} catch (e: MalformedURLException) {
    null
}
