/*
 * Defines a file-private tag constant, compiled into the AuthWebRequestInterceptorKt class.
 */
@file:JvmName("AuthWebRequestInterceptorKt")

package com.atlassian.android.confluence.core.feature.viewpage.body.ui

private const val TAG = "AuthWebRequestInterceptor"
