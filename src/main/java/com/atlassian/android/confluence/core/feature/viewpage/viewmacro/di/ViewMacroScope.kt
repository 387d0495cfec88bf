/*
 * Marks bindings that live once per ViewMacroComponent instance.
 */
package com.atlassian.android.confluence.core.feature.viewpage.viewmacro.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ViewMacroScope
