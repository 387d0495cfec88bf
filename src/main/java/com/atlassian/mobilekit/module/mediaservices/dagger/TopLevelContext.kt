package com.atlassian.mobilekit.module.mediaservices.dagger

/**
 * Kept at runtime like ActivityScope, so reflection can see the qualifier.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class TopLevelContext
