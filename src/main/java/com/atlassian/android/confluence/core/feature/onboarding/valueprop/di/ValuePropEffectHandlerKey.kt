/*
 * Annotation holding a ValuePropEffect subclass, kept at runtime so the class can be read
 * reflectively.
 */
package com.atlassian.android.confluence.core.feature.onboarding.valueprop.di

import com.atlassian.android.confluence.core.feature.onboarding.valueprop.effect.ValuePropEffect

import kotlin.reflect.KClass

@Retention(AnnotationRetention.RUNTIME)
annotation class ValuePropEffectHandlerKey(val value: KClass<out ValuePropEffect>)
