package com.atlassian.android.confluence.core.feature.viewpage.di

/**
 * Marks dependencies belonging to the View Page scope.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class ViewPageQualifier
