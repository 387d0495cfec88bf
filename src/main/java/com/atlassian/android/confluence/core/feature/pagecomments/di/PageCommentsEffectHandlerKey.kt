/*
 * Names the effect class that an effect handler is registered under, and is kept at runtime.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.di

import com.atlassian.android.confluence.core.feature.pagecomments.effect.PageCommentEffect
import kotlin.reflect.KClass

@Retention(AnnotationRetention.RUNTIME)
annotation class PageCommentsEffectHandlerKey(val value: KClass<out PageCommentEffect>)
