/*
 * Declares a marker annotation that is kept at runtime so reflection can still see it.
 */
package com.atlassian.android.confluence.core.di

@Retention(AnnotationRetention.RUNTIME)
annotation class ViewModelScoped
