/*
 * Binds view-page interfaces for an account to their implementations and picks the page-likes
 * source. Most providers are unscoped aliases that return an injected implementation, so each
 * binding takes on whatever scope that class has; only the request factory is account-scoped here.
 * The reactions flag is read from `SiteConfig` and then decides which likes provider callers
 * receive.
 */
package com.atlassian.android.confluence.core.di.authenticated.module

import com.atlassian.android.confluence.core.common.config.SiteConfig
import com.atlassian.android.confluence.core.di.authenticated.AccountScope
import com.atlassian.android.confluence.core.feature.account.fabric.preferences.FabricPrefs
import com.atlassian.android.confluence.core.feature.reactions.ReactionPageLikeProvider
import com.atlassian.android.confluence.core.feature.reactions.di.EnableReactions
import com.atlassian.android.confluence.core.feature.recentlyviewed.DefaultRecentlyViewedBodyCache
import com.atlassian.android.confluence.core.feature.recentlyviewed.RecentlyViewedBodyCache
import com.atlassian.android.confluence.core.feature.viewpage.actions.provider.DefaultPageActionsProvider
import com.atlassian.android.confluence.core.feature.viewpage.actions.provider.DefaultPageLikesProvider
import com.atlassian.android.confluence.core.feature.viewpage.actions.provider.PageActionsProvider
import com.atlassian.android.confluence.core.feature.viewpage.body.provider.DefaultPageBodyProvider
import com.atlassian.android.confluence.core.feature.viewpage.body.provider.DefaultRemotePageIdProvider
import com.atlassian.android.confluence.core.feature.viewpage.body.provider.PageBodyProvider
import com.atlassian.android.confluence.core.feature.viewpage.body.provider.RemotePageIdProvider
import com.atlassian.android.confluence.core.feature.viewpage.di.DefaultViewPageComponentFactory
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageComponentFactory
import com.atlassian.android.confluence.core.feature.viewpage.navigation.ui.request.DefaultViewPageRequestFactory
import com.atlassian.android.confluence.core.feature.viewpage.navigation.ui.request.ViewPageRequestFactory
import com.atlassian.android.confluence.core.feature.viewpage.page_load.rendering.RenderingPageBodyFormatCapabilitySwitchFromFeatureFlag
import com.atlassian.android.confluence.viewpagecomments.viewpage.like.LikeContract
import com.atlassian.android.confluence.viewpagecomments.viewpage.rendering.RenderingPageBodyFormatCapabilitySwitch

import dagger.Module
import dagger.Provides

@Module
class PageAccountModule {

    /**
     * Creates a new `DefaultViewPageComponentFactory` on every injection, since the method has no
     * scope.
     */
    @Provides
    fun provideViewPageComponentFactory(): ViewPageComponentFactory {
        return DefaultViewPageComponentFactory()
    }

    /**
     * Wraps `FabricPrefs` in the rendering switch. The method is unscoped, so a new wrapper is
     * made for each injection.
     */
    @Provides
    fun provideRenderingPageBodyFormatCapabilitySwitch(fabricPrefs: FabricPrefs): RenderingPageBodyFormatCapabilitySwitch =
            RenderingPageBodyFormatCapabilitySwitchFromFeatureFlag(fabricPrefs)

    @EnableReactions
    @Provides
    fun provideEnableReactions(siteConfig: SiteConfig): Boolean = siteConfig.enableReactions

    @Provides
    fun providePageActionsProvider(impl: DefaultPageActionsProvider): PageActionsProvider = impl

    @Provides
    fun providePageBodyProvider(impl: DefaultPageBodyProvider): PageBodyProvider = impl

    /**
     * Dagger constructs both candidates before the choice is made, since both are parameters. With
     * `enableReactions` true callers get `ReactionPageLikeProvider`, with false they get
     * `DefaultPageLikesProvider`, and the other instance is left unused.
     */
    @Provides
    fun providePageLikesProvider(
        default: DefaultPageLikesProvider,
        reactions: ReactionPageLikeProvider,
        @EnableReactions enableReactions: Boolean
    ): LikeContract.PageLikesProvider = if (enableReactions) reactions else default

    @Provides
    fun provideRecentlyViewedBodyCache(impl: DefaultRecentlyViewedBodyCache): RecentlyViewedBodyCache = impl

    @Provides
    fun provideRemotePageIdProvider(impl: DefaultRemotePageIdProvider): RemotePageIdProvider = impl

    /**
     * This is the only account-scoped binding in this module, so within one account component
     * every caller shares a single `DefaultViewPageRequestFactory`.
     */
    @AccountScope
    @Provides
    fun provideViewPageRequestFactory(impl: DefaultViewPageRequestFactory): ViewPageRequestFactory = impl
}
