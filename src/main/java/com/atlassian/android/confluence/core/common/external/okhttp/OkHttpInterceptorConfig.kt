/*
 * Adds an OkHttpClient.Builder extension that hands back the same builder.
 */
package com.atlassian.android.confluence.core.common.external.okhttp

import okhttp3.OkHttpClient

inline fun OkHttpClient.Builder.addDebugInterceptors(): OkHttpClient.Builder {
    // Returning the receiver keeps builder calls chainable.
    return this
}
