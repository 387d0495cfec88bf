/*
 * A Dagger qualifier marking the full page editor's FragmentFactory binding; kept at runtime.
 */
package com.atlassian.android.confluence.core.feature.fullpageeditor.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class FullPageEditorQualifier
