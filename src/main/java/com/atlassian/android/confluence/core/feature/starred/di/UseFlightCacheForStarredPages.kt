package com.atlassian.android.confluence.core.feature.starred.di

import javax.inject.Qualifier

/**
 * Determines whether or not FlightCache should be used for starred pages.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
internal annotation class UseFlightCacheForStarredPages
