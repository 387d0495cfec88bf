/*
 * Defines a runtime-retained javax.inject scope annotation for sharing one instance per scope.
 */
package com.atlassian.android.confluence.core.feature.tree.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class TreeScope
