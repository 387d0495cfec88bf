/*
 * Dagger qualifier that marks which Boolean binding holds the recently viewed API flag.
 */
package com.atlassian.android.confluence.core.feature.recentlyviewed.di

import javax.inject.Qualifier

@Qualifier
annotation class UseMyActivitiesApiForRecentlyViewed
