/*
 * Dagger map key: a provider function annotated with it is stored under its Fragment class in a
 * multibound map.
 */
package com.atlassian.android.confluence.core.di

import androidx.fragment.app.Fragment
import dagger.MapKey
import kotlin.reflect.KClass

@MustBeDocumented
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
@MapKey
annotation class FragmentKey(val value: KClass<out Fragment>)
