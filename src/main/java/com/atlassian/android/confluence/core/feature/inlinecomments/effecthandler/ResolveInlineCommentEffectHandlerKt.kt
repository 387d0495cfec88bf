/*
 * Declares the tag constant and the null-response throwable under the JVM class name
 * ResolveInlineCommentEffectHandlerKt.
 */
@file:JvmName("ResolveInlineCommentEffectHandlerKt")

package com.atlassian.android.confluence.core.feature.inlinecomments.effecthandler

private const val TAG = "ResolveInlineCommentEffectHandler"

val nullResponseError = Throwable("null response to resolving inline comment")
