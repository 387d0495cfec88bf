/*
 * Puts a file-private tag in the facade class named ApdexEffectHandlerTagKt.
 */
@file:JvmName("ApdexEffectHandlerTagKt")

package com.atlassian.android.confluence.core.feature.pagecomments.effecthandler

private const val TAG = "ApdexEffectHandler"
