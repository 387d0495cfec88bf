/*
 * Builds the OkHttp-backed shortener from a client, exposed to Java as
 * AtlassianURLShortenerImplKt.
 */
@file:JvmName("AtlassianURLShortenerImplKt")

package com.atlassian.android.urlshortener

import okhttp3.OkHttpClient

fun AtlassianURLShortener(httpClient: OkHttpClient): AtlassianURLShortener {
    return AtlassianURLShortenerImpl(httpClient)
}
