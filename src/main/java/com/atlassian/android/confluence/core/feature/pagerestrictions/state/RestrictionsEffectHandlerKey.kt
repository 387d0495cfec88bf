/*
 * An annotation whose value names one RestrictionsEffect subclass.
 */
package com.atlassian.android.confluence.core.feature.pagerestrictions.state

import kotlin.reflect.KClass

annotation class RestrictionsEffectHandlerKey(
    val value: KClass<out RestrictionsEffect>
)
