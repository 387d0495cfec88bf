/*
 * Declares a file-private tag and a public Throwable, created once, for a null inline marker
 * reference.
 */
@file:JvmName("CreateInlineCommentEffectHandlerKt")

package com.atlassian.android.confluence.core.feature.pagecomments.effecthandler

private const val TAG = "CreateInlineCommentEffectHandler"

val nullMarkerRefError = Throwable("Inline Marker Ref from create inline comment mutation response is null")
