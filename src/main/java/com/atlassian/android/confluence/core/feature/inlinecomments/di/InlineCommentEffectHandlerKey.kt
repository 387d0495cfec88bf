/*
 * Lets Dagger key the effect handler map by InlineCommentEffect subclass, one handler per class.
 */
package com.atlassian.android.confluence.core.feature.inlinecomments.di

import com.atlassian.android.confluence.core.feature.inlinecomments.effect.InlineCommentEffect
import dagger.MapKey
import kotlin.reflect.KClass

@MapKey
annotation class InlineCommentEffectHandlerKey(val value: KClass<out InlineCommentEffect>)
