/*
 * Dagger bindings for the starred pages screen: the fragment goes into a map keyed by its class,
 * the combined tracker interface is bound to its default implementation, and a qualified Boolean
 * is read from global config.
 */
package com.atlassian.android.confluence.core.feature.starred.di

import androidx.fragment.app.Fragment

import com.atlassian.android.confluence.core.common.config.GlobalConfig
import com.atlassian.android.confluence.core.di.FragmentKey
import com.atlassian.android.confluence.core.feature.starred.StarredPagesFragment
import com.atlassian.android.confluence.core.feature.starred.analytics.DefaultStarredPagesCombinedTracker
import com.atlassian.android.confluence.core.feature.starred.analytics.StarredPagesCombinedTracker

import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module
class StarredPagesModule {

    /**
     * This is a multibinding entry: the injected fragment instance is returned unchanged and
     * stored under its class key.
     */
    @Provides
    @IntoMap
    @FragmentKey(StarredPagesFragment::class)
    fun provideStarredPagesFragment(impl: StarredPagesFragment): Fragment = impl

    @Provides
    fun provideStarredPagesAnalytics(impl: DefaultStarredPagesCombinedTracker): StarredPagesCombinedTracker = impl

    /**
     * Injection points marked with this qualifier get whatever savedPagesScreenMigration holds
     * when the value is provided.
     */
    @Provides
    @UseFlightCacheForStarredPages
    fun provideUseFlightCacheForStarredPages(globalConfig: GlobalConfig): Boolean {
        return globalConfig.savedPagesScreenMigration
    }
}
