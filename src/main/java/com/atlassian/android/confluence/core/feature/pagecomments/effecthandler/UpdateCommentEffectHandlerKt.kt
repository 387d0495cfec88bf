/*
 * Exposes the handler's error tag as an internal constant under a fixed JVM facade class name.
 */
@file:JvmName("UpdateCommentEffectHandlerKt")

package com.atlassian.android.confluence.core.feature.pagecomments.effecthandler

internal const val TAG = "UpdateCommentEffectHandler"
