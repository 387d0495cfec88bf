/*
 * Returns the given OkHttp builder unchanged, adding no interceptors.
 */
package com.atlassian.android.confluence.core.common.external.okhttp

import okhttp3.OkHttpClient

fun addDebugInterceptors(builder: OkHttpClient.Builder): OkHttpClient.Builder {
    // no-op
    return builder
}
