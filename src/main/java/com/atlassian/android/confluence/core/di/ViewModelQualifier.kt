/*
 * Declares a qualifier annotation, kept at runtime, that marks the fragment factory binding.
 */
package com.atlassian.android.confluence.core.di

@Retention(AnnotationRetention.RUNTIME)
annotation class ViewModelQualifier
