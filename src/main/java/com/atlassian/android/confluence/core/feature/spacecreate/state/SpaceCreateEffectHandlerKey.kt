/*
 * Annotation holding a SpaceCreateEffect subclass, named as an effect handler key.
 */
package com.atlassian.android.confluence.core.feature.spacecreate.state

import kotlin.reflect.KClass

annotation class SpaceCreateEffectHandlerKey(val value: KClass<out SpaceCreateEffect>)
