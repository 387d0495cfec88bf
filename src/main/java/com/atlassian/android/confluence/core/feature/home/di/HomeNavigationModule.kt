/*
 * Gives home navigation an AppBarConfiguration whose only top-level destination is homeFragment,
 * so no Up button shows there.
 */
package com.atlassian.android.confluence.core.feature.home.di

import androidx.navigation.ui.AppBarConfiguration

import com.atlassian.android.confluence.core.R

import dagger.Module
import dagger.Provides

@Module
open class HomeNavigationModule {
    @Provides
    open fun appBarConfiguration(): AppBarConfiguration = AppBarConfiguration
        .Builder(setOf(R.id.homeFragment))
        .build()
}
