/*
 * Copies the client's builder, adds the debug interceptors and then a ContentTypeInterceptor, and
 * returns a new client.
 */
package com.atlassian.android.confluence.core.di.authenticated

import com.atlassian.android.confluence.core.common.external.okhttp.addDebugInterceptors
import com.atlassian.android.confluence.core.common.internal.account.ContentTypeInterceptor

import okhttp3.OkHttpClient

internal fun OkHttpClient.configInterceptors(): OkHttpClient = addDebugInterceptors(
    newBuilder()
)
    .addInterceptor(ContentTypeInterceptor())
    .build()
