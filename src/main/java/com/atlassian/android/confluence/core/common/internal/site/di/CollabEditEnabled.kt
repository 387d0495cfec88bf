/*
 * Marker annotation with no members, retained at runtime for reflection.
 */
package com.atlassian.android.confluence.core.common.internal.site.di

@Retention(AnnotationRetention.RUNTIME)
annotation class CollabEditEnabled
