/*
 * Dagger bindings that build the deep-link handling chain. The AtlassianURLShortener, built on the
 * unauthenticated OkHttp client, feeds both the content action provider and the outer
 * ShortenerDispatchDelegate. That outer delegate wraps an inner DefaultDeepLinkDispatchDelegate
 * holding the ordered dispatch options. The other methods bind default implementations to their
 * interfaces. No method has a scope annotation, so Dagger calls each again for every injection.
 */
package com.atlassian.android.confluence.core.common.internal.deeplink.di

import android.content.Context
import androidx.lifecycle.ViewModel
import com.atlassian.android.confluence.core.common.analytics.ConfluenceSessionApdexTracker
import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker
import com.atlassian.android.confluence.core.common.internal.deeplink.ContentLinkDispatch
import com.atlassian.android.confluence.core.common.internal.deeplink.DeepLinkDispatchDelegate
import com.atlassian.android.confluence.core.common.internal.deeplink.DefaultDeepLinkDispatchDelegate
import com.atlassian.android.confluence.core.common.internal.deeplink.DefaultShortlinkAnalytics
import com.atlassian.android.confluence.core.common.internal.deeplink.DefaultShortlinkIntentResolver
import com.atlassian.android.confluence.core.common.internal.deeplink.ShortcutDispatch
import com.atlassian.android.confluence.core.common.internal.deeplink.ShortlinkAnalytics
import com.atlassian.android.confluence.core.common.internal.deeplink.ShortlinkDispatchViewModel
import com.atlassian.android.confluence.core.common.internal.deeplink.ShortlinkIntentResolver
import com.atlassian.android.confluence.core.common.internal.deeplink.ShortenerDispatchDelegate
import com.atlassian.android.confluence.core.common.internal.navigation.provider.PlusShortlinkContentActionProvider
import com.atlassian.android.confluence.core.common.network.qualifier.Unauthenticated
import com.atlassian.android.confluence.core.common.util.deeplink.DispatchOption
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.provider.ContentActionProvider
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.provider.DefaultContentActionProvider
import com.atlassian.android.urlshortener.AtlassianURLShortener
import com.atlassian.mobilekit.appchrome.plugin.auth.login.DeeplinkAnalytics
import dagger.Module
import dagger.Provides
import okhttp3.OkHttpClient

@Module
open class DeeplinkModule {

    /**
     * Wraps DefaultContentActionProvider in the shortener-aware
     * PlusShortlinkContentActionProvider, so ContentLinkDispatch below receives this composed
     * provider.
     */
    @Provides
    fun provideContentActionProvider(atlassianURLShortener: AtlassianURLShortener): ContentActionProvider =
        PlusShortlinkContentActionProvider(atlassianURLShortener, DefaultContentActionProvider())

    @Provides
    fun provideAtlassianUrlShortener(@Unauthenticated okHttpClient: OkHttpClient): AtlassianURLShortener = AtlassianURLShortener(okHttpClient)

    @Provides
    fun provideDeepLinkDispatchDelegate(
        contentActionProvider: ContentActionProvider,
        apdexTracker: ConfluenceSessionApdexTracker,
        applicationContext: Context,
        atlassianURLShortener: AtlassianURLShortener,
        deeplinkAnalytics: DeeplinkAnalytics,
        shortlinkAnalytics: ShortlinkAnalytics
    ): DeepLinkDispatchDelegate {
        // Options reach the delegate in array order, ContentLinkDispatch first and
        // ShortcutDispatch second, so reordering the array changes what the delegate receives.
        val dispatchOptions = arrayOf<DispatchOption>(ContentLinkDispatch(contentActionProvider, apdexTracker), ShortcutDispatch())
        // The inner delegate gets the general deeplink analytics, while shortlink analytics go
        // only to the outer wrapper.
        val internalDeepLinkDispatcher = DefaultDeepLinkDispatchDelegate(
            dispatchOptions,
            deeplinkAnalytics,
            "com.atlassian.android.confluence.core",
            applicationContext
        )
        // Callers receive the shortener wrapper, and the inner delegate is reachable only through
        // it.
        return ShortenerDispatchDelegate(atlassianURLShortener, shortlinkAnalytics, applicationContext, internalDeepLinkDispatcher)
    }

    @Provides
    fun provideShortlinkAnalytics(impl: DefaultShortlinkAnalytics): ShortlinkAnalytics = impl

    @Provides
    fun shortlinkIntentResolver(impl: DefaultShortlinkIntentResolver): ShortlinkIntentResolver = impl

    /**
     * Binds ShortlinkDispatchViewModel to the bare ViewModel type, so another unqualified
     * ViewModel binding in the same component would clash.
     */
    @Provides
    fun vmRetainedShortlinkRequester(viewModel: ShortlinkDispatchViewModel): ViewModel = viewModel
}
