package com.atlassian.android.confluence.core.common.internal.util.image

import com.atlassian.android.confluence.MobilekitApplicationServices
import com.atlassian.android.confluence.Scopes
import com.atlassian.android.confluence.core.common.analytics.Screen
import com.atlassian.mobilekit.appchrome.ScopePromoter
import com.atlassian.mobilekit.appchrome.promoteToScopeAsSingle
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import io.reactivex.Single
import okhttp3.OkHttpClient
import java.io.InputStream

/**
 * Glide [ModelLoader] that fetches images with the user scoped strict networking client.
 *
 * Glide may call [buildLoadData] when the user scope can no longer be resolved, for example after
 * logging out. In that case the loader logs an operational event and falls back to the
 * unauthenticated networking client instead of failing, so images that need authentication may
 * not load. It is up to the consumer to handle the non-fetched image.
 */
class GlideUrlLoader : ModelLoader<GlideUrl, InputStream> {

    override fun buildLoadData(
        glideUrl: GlideUrl,
        width: Int,
        height: Int,
        options: Options
    ): ModelLoader.LoadData<InputStream> {
        // Resolves a client on every load. If the user scope cannot be promoted, the error is
        // replaced by the application scope's unauthenticated client instead of reaching Glide.
        var singleClient: Single<OkHttpClient> =
            ScopePromoter().promoteToScopeAsSingle(Scopes.userScopeResolver)
                .map { it.userScopedStrictNetworkingClient() }
                .onErrorResumeNext(::retrieveUnauthNetworkClient)
        // blockingGet holds the calling thread until a client is ready. An error from the fallback
        // is rethrown here as well.
        return ModelLoader.LoadData(
            glideUrl,
            GlideHttpStreamFetcher(
                singleClient.blockingGet(),
                glideUrl
            )
        )
    }

    /**
     * Helper to fetch the non-scoped networking client and log the user scope resolution failure
     */
    private fun retrieveUnauthNetworkClient(throwable: Throwable): Single<OkHttpClient> {
        // The failure event is logged only once the application scope resolves. The original
        // throwable is dropped.
        return ScopePromoter().promoteToScopeAsSingle(Scopes.applicationScopeResolver)
            .doOnSuccess { logUserScopeResolutionFailedEvent(it) }
            .map { it.unauthenticatedNetworkingClient() }
    }

    /**
     * Accepts every GlideUrl, so this loader serves all URL models it is registered for.
     */
    override fun handles(glideUrl: GlideUrl): Boolean = true

    /**
     * [ModelLoaderFactory] to build a [GlideUrlLoader]
     */
    object Factory : ModelLoaderFactory<GlideUrl, InputStream> {
        /**
         * Loaders keep no state between loads, so teardown has nothing to release.
         */
        override fun build(multiFactory: MultiModelLoaderFactory): GlideUrlLoader = GlideUrlLoader()
        override fun teardown() {
            // no-op
        }
    }

    companion object {

        private fun logUserScopeResolutionFailedEvent(services: MobilekitApplicationServices) {
            services.analytics()
                .screenTracker(Screen.Unknown.name)
                .operational()
                .action("ScopeResolutionFailed", "UserScope")
                .setSubjectId("GlideUrlLoader")
                .log()
        }
    }
}
