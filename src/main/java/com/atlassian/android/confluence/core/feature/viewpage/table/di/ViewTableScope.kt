/*
 * Dagger scope that gives bindings annotated with it one instance per ViewTableComponent.
 */
package com.atlassian.android.confluence.core.feature.viewpage.table.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ViewTableScope
