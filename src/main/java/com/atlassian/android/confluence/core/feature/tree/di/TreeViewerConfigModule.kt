/*
 * Dagger module that exposes two SiteConfig flags as separate Boolean bindings. Each binding is
 * marked with the ClearCacheOnRefresh or ScrollToNewContent annotation, so injection sites can ask
 * for the one they need.
 */
package com.atlassian.android.confluence.core.feature.tree.di

import com.atlassian.android.confluence.core.common.config.SiteConfig
import dagger.Module
import dagger.Provides

@Module
open class TreeViewerConfigModule {
    @Provides
    @ClearCacheOnRefresh
    open fun provideClearCacheOnRefresh(siteConfig: SiteConfig): Boolean = siteConfig.clearCacheOnRefresh

    @Provides
    @ScrollToNewContent
    open fun provideScrollToNewContent(siteConfig: SiteConfig): Boolean = siteConfig.scrollToNewContent
}
