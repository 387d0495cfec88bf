/*
 * Runtime-retained annotation holding a SuggestedSpacesEffect subclass, readable through
 * reflection.
 */
package com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.state

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import kotlin.reflect.KClass

@Retention(AnnotationRetention.RUNTIME)
annotation class OnBoardingEffectHandlerKey(val value: KClass<out SuggestedSpacesEffect>)
