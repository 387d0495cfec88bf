package com.atlassian.mobilekit.module.mediaservices.dagger

import javax.inject.Scope

/**
 * The activity scope is tied to the lifecycle of an activity.
 * This is used for services which are tied to specific activity instances.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityScope
