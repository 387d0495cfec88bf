/*
 * Dagger map key that registers a theme effect handler under the effect class it handles.
 */
package com.atlassian.android.confluence.core.feature.account.theme.di

import com.atlassian.android.confluence.core.feature.account.theme.effect.ThemeEffect
import dagger.MapKey
import kotlin.reflect.KClass

@Retention(AnnotationRetention.RUNTIME)
@MapKey
annotation class ThemeEffectHandlerKey(val value: KClass<out ThemeEffect>)
