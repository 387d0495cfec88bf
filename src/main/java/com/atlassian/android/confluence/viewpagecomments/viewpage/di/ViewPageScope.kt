/*
 * Marker annotation retained at runtime, named for view page scope.
 */
package com.atlassian.android.confluence.viewpagecomments.viewpage.di

@Retention(AnnotationRetention.RUNTIME)
annotation class ViewPageScope
