/*
 * A Dagger scope: each binding marked with it has one instance per FullPageEditorComponent.
 */
package com.atlassian.android.confluence.core.feature.fullpageeditor.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class FullPageEditorScope
