package com.atlassian.mobilekit.module.mediaservices.dagger

/**
 * The activity scope is tied to the lifecycle of an activity.
 * This is used for services which are tied to specific activity instances.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityScope
