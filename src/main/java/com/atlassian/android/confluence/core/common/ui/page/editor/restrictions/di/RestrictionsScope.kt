/*
 * A Dagger scope annotation, kept at runtime, that marks RestrictionsComponent.
 */
package com.atlassian.android.confluence.core.common.ui.page.editor.restrictions.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class RestrictionsScope
