/*
 * Dagger scope annotation for RestrictionsComponent, retained at runtime.
 */
package com.atlassian.android.confluence.core.feature.pagerestrictions.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention.RUNTIME

@Scope
@Retention(RUNTIME)
internal annotation class RestrictionsScope
