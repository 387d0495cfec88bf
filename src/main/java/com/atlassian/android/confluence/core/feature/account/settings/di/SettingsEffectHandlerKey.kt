package com.atlassian.android.confluence.core.feature.account.settings.di

import com.atlassian.android.confluence.core.feature.account.settings.effect.SettingsEffect
import kotlin.reflect.KClass

/**
 * Key annotation naming the [SettingsEffect] type a handler is registered for.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class SettingsEffectHandlerKey(val value: KClass<out SettingsEffect>)
