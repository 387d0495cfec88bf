/*
 * Defines the Dagger map key that indexes page tree effect handlers by effect class.
 */
package com.atlassian.android.confluence.core.feature.tree.pagetree.di

import com.atlassian.android.confluence.core.feature.tree.pagetree.effect.MultilevelPageTreeEffect
import dagger.MapKey
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import kotlin.reflect.KClass

/**
 * unwrapValue makes the map key the class itself rather than the annotation.
 */
@Retention(AnnotationRetention.RUNTIME)
@MapKey(unwrapValue = true)
annotation class MultilevelPageTreeEffectHandlerKey(val value: KClass<out MultilevelPageTreeEffect>)
