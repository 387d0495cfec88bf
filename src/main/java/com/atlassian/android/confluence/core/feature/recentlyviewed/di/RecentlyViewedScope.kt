/*
 * Dagger scope for bindings created once per recently viewed subcomponent instance.
 */
package com.atlassian.android.confluence.core.feature.recentlyviewed.di

import javax.inject.Scope

@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class RecentlyViewedScope
