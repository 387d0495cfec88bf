package com.atlassian.android.confluence.core.feature.account.language.di

import com.atlassian.android.confluence.core.feature.account.language.effect.LanguageEffect
import dagger.MapKey
import kotlin.reflect.KClass

/**
 * This annotation is used to create the effect handler multimap
 * for the language mobius loop builder
 */
@MapKey
annotation class LanguageEffectHandlerKey(val value: KClass<out LanguageEffect>)
