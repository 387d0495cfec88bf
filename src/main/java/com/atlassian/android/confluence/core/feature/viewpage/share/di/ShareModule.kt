/*
 * Wires the share feature for the page screen with Dagger. A Retrofit instance built from the
 * injected builder and OkHttp client backs the REST share client, and that client backs the share
 * provider. The page's view delegate serves as the share launcher, and both the display strategy
 * and the presenter receive it. The launcher and presenter bindings are limited to ViewPageScope,
 * so each scope builds them once, while the other bindings build a new object for every injection.
 */
package com.atlassian.android.confluence.core.feature.viewpage.share.di

import com.atlassian.android.confluence.core.common.error.ErrorDispatcher
import com.atlassian.android.confluence.core.common.internal.site.Site
import com.atlassian.android.confluence.core.common.util.rx.CompositeDisposables
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewCreationNotifier
import com.atlassian.android.confluence.core.feature.viewpage.di.delegate.MenuViewDelegate
import com.atlassian.android.confluence.core.feature.viewpage.di.delegate.ViewDelegate
import com.atlassian.android.confluence.core.feature.viewpage.provider.PageIdProvider
import com.atlassian.android.confluence.core.feature.viewpage.share.analytics.ShareEventLogger
import com.atlassian.android.confluence.core.feature.viewpage.share.data.network.DefaultRestShareClient
import com.atlassian.android.confluence.core.feature.viewpage.share.data.network.RestShareClient
import com.atlassian.android.confluence.core.feature.viewpage.share.provider.DefaultShareProvider
import com.atlassian.android.confluence.core.feature.viewpage.share.provider.IShareProvider
import com.atlassian.android.confluence.core.feature.viewpage.share.ui.FabricShareDisplayStrategy
import com.atlassian.android.confluence.core.feature.viewpage.share.ui.ShareDisplayStrategy
import com.atlassian.android.confluence.core.feature.viewpage.share.ui.ShareLauncher
import com.atlassian.android.confluence.core.feature.viewpage.share.ui.SharePresenter
import com.atlassian.android.confluence.core.feature.viewpage.share.ui.ShareUserStore
import com.atlassian.android.confluence.viewpagecomments.viewpage.body.ui.PageBodyStore
import com.atlassian.android.confluence.viewpagecomments.viewpage.di.ViewPageScope
import com.atlassian.android.confluence.viewpagecomments.viewpage.loading.LoadingStateStore
import com.atlassian.android.confluence.viewpagecomments.viewpage.metadata.MetadataStore
import com.atlassian.android.confluence.viewpagecomments.viewpage.share.ShareContract
import dagger.Module
import dagger.Provides
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * Sharing of the viewed page: the share menu presenter and what the share is shown with.
 */
@Module
class ShareModule {

    /**
     * Builds a new Retrofit on each injection, with the injected OkHttp client set on the builder
     * before build.
     */
    @Provides
    fun provideRestShareClient(retrofitBuilder: Retrofit.Builder, okHttpClient: OkHttpClient): RestShareClient =
        DefaultRestShareClient(retrofitBuilder.client(okHttpClient).build())

    /**
     * Has no scope, so each injection wraps the REST client in a new DefaultShareProvider.
     */
    @Provides
    fun provideShareProvider(restShareClient: RestShareClient): IShareProvider = DefaultShareProvider(restShareClient)

    /**
     * Each injection gets its own new store; nothing here shares one store between consumers.
     */
    @Provides
    fun provideShareUserStore(): ShareUserStore = ShareUserStore()

    /**
     * The page screen shows the share itself, through the view delegate.
     */
    @Provides
    @ViewPageScope
    fun provideShareLauncher(viewDelegate: ViewDelegate): ShareLauncher = viewDelegate

    /**
     * Arguments reach the constructor in a different order from this method's parameters, with the
     * launcher first; within ViewPageScope it is the same launcher the presenter receives.
     */
    @Provides
    fun provideShareDisplayStrategy(
        metadataStore: MetadataStore,
        pageIdProvider: PageIdProvider,
        site: Site,
        shareLauncher: ShareLauncher
    ): ShareDisplayStrategy = FabricShareDisplayStrategy(shareLauncher, metadataStore, pageIdProvider, site)

    /**
     * The presenter follows view creation and configuration changes to keep the share menu item
     * in step with the page.
     */
    @Provides
    @ViewPageScope
    fun provideSharePresenter(
        site: Site,
        compositeDisposables: CompositeDisposables,
        errorDispatcher: ErrorDispatcher,
        shareEventLogger: ShareEventLogger,
        pageIdProvider: PageIdProvider,
        loadingStateStore: LoadingStateStore,
        viewCreationNotifier: ViewCreationNotifier,
        menuViewDelegate: MenuViewDelegate,
        metadataStore: MetadataStore,
        pageBodyStore: PageBodyStore,
        shareLauncher: ShareLauncher
    ): ShareContract.ISharePresenter {
        // Constructor argument order follows SharePresenter, not this method's parameter list, so
        // a change to either list must keep the positions matched.
        val presenter = SharePresenter(
            pageIdProvider,
            menuViewDelegate,
            compositeDisposables,
            errorDispatcher,
            site,
            loadingStateStore,
            shareEventLogger,
            metadataStore,
            pageBodyStore,
            shareLauncher
        )
        // The presenter is registered before it is returned, so it is listening from its first
        // use; because the binding is scoped, this runs once per ViewPageScope and registers a
        // single presenter.
        viewCreationNotifier.registerConfigChangeListener(presenter)
        viewCreationNotifier.registerViewCreationListener(presenter)
        return presenter
    }
}
