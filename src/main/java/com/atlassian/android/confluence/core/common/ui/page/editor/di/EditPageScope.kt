/*
 * A Dagger scope that ties bindings to the lifetime of EditPageComponent.
 */
package com.atlassian.android.confluence.core.common.ui.page.editor.di

import javax.inject.Scope

@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
@Scope
annotation class EditPageScope
