/*
 * Puts a file-private tag in the facade class named ConvertChildToParentCommentEffectHandlerTagKt.
 */
@file:JvmName("ConvertChildToParentCommentEffectHandlerTagKt")

package com.atlassian.android.confluence.core.feature.pagecomments.effecthandler

private const val TAG = "ConvertChildToParentCommentEffectHandler"
