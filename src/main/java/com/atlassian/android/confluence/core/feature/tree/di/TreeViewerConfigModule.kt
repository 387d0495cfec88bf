package com.atlassian.android.confluence.core.feature.tree.di

import com.atlassian.android.confluence.core.common.config.SiteConfig

/**
 * The qualifiers keep these two SiteConfig Boolean bindings apart.
 */
open class TreeViewerConfigModule {
    @ClearCacheOnRefresh
    open fun provideClearCacheOnRefresh(siteConfig: SiteConfig): Boolean = siteConfig.clearCacheOnRefresh

    @ScrollToNewContent
    open fun provideScrollToNewContent(siteConfig: SiteConfig): Boolean = siteConfig.scrollToNewContent
}
