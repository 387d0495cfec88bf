/*
 * Defines the scope whose bindings exist once per MultilevelPageTreeComponent instance.
 */
package com.atlassian.android.confluence.core.feature.tree.pagetree.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class MultilevelPageTreeScoped
