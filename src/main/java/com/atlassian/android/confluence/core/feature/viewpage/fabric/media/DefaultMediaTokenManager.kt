/*
 * Resolves media-services authentication for one request by looking up a cached token, then
 * failing the request, reusing the token, or refreshing it. The outcome is reported only through
 * the request's onFailed or onSuccess callbacks, never through a return value. A token that has
 * not expired goes straight to the client-id auth factory. An expired token is first fetched again
 * from the provider by its contentId and written back to the cache before the same auth step. Both
 * async chains use applySingleSchedulers from SchedulerProvider, for which this class supplies
 * ioScheduler and mainScheduler, and each subscription is added to the application-scoped
 * disposable's onStop container.
 */
package com.atlassian.android.confluence.core.feature.viewpage.fabric.media

import android.net.Uri
import com.atlassian.android.confluence.core.common.error.ErrorDispatcher
import com.atlassian.android.confluence.core.common.helper.rx.SchedulerProvider
import com.atlassian.android.confluence.core.common.ui.page.media.MediaServicesClientIdAuthFactory
import com.atlassian.android.confluence.core.common.util.rx.ApplicationScopedDisposable
import com.atlassian.android.confluence.core.common.util.rx.subscribeWithErrorHandling
import com.atlassian.android.confluence.core.feature.viewpage.fabric.media.provider.MediaTokenProvider
import com.atlassian.android.confluence.core.feature.viewpage.fabric.media.provider.model.MediaToken
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaServicesConfiguration
import com.atlassian.mobilekit.module.mediaservices.apiclient.auth.MediaAuthContext
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaCollection
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.plusAssign

class DefaultMediaTokenManager(
    private val mediaTokenCache: MediaTokenCache,
    private val mediaServicesClientIdAuthFactory: MediaServicesClientIdAuthFactory,
    private val mediaTokenProvider: MediaTokenProvider,
    private val errorDispatcher: ErrorDispatcher,
    override val ioScheduler: Scheduler,
    override val mainScheduler: Scheduler,
    private val applicationScopedDisposable: ApplicationScopedDisposable
) : MediaTokenManager, SchedulerProvider {

    override fun getMediaToken(
        mediaAuthContext: MediaAuthContext,
        mediaServicesAuthRequest: MediaServicesConfiguration.MediaServicesAuthRequest
    ) {

        // The cache lookup must come first, because validation decides everything from the token
        // it returns, including null.
        val mediaToken = retrieveTokenFromCache(mediaAuthContext)
        validateMediaToken(mediaToken, mediaServicesAuthRequest)
    }

    private fun retrieveTokenFromCache(mediaAuthContext: MediaAuthContext): MediaToken? {
        val mediaToken = when {
            // The collection name takes priority, so when both a collection name and a file id are
            // present the key is the name. The !! cannot fail here, because hasCollectionName is
            // true only for a non-null collection.
            mediaAuthContext.hasCollectionName -> {
                val mediaCollection: MediaCollection =
                    mediaAuthContext.mediaCollection!!
                mediaTokenCache.get(mediaCollection.name)
            }
            // This branch is reached only when the collection name is null or empty; hasFileId
            // guarantees that mediaItem is non-null.
            mediaAuthContext.hasFileId -> {
                mediaTokenCache.get(mediaAuthContext.mediaItem!!.id)
            }
            else -> {
                // With neither identifier, this logs a MediaTokenMissingException instead of
                // throwing it, then returns null so the request fails. A plain cache miss also
                // gives null, but without logging.
                val message = String.format("Unable to find mediaToken for [%1s]", mediaAuthContext)
                Sawyer.safe.wtf(
                    "MediaTokenManager",
                    MediaTokenMissingException(message),
                    message
                )
                null
            }
        }
        return mediaToken
    }

    private fun validateMediaToken(
        mediaToken: MediaToken?,
        mediaServicesAuthRequest: MediaServicesConfiguration.MediaServicesAuthRequest
    ) {
        when {
            // Null covers both a missing identifier and a cache miss, so the request fails at once
            // with no network call.
            mediaToken == null -> {
                mediaServicesAuthRequest.onFailed()
            }
            mediaToken.hasExpired -> {
                refreshMediaToken(mediaToken, mediaServicesAuthRequest)
            }
            else -> {
                provideExistingToken(mediaToken, mediaServicesAuthRequest)
            }
        }
    }

    private fun provideExistingToken(
        mediaToken: MediaToken,
        mediaServicesAuthRequest: MediaServicesConfiguration.MediaServicesAuthRequest
    ) {
        // The cached token string is exchanged for an auth result, and its endpoint is converted
        // to a string and parsed into an Android Uri for onSuccess.
        applicationScopedDisposable.onStop += mediaServicesClientIdAuthFactory.create(mediaToken.token)
            .compose(applySingleSchedulers())
            .subscribeWithErrorHandling(
                errorDispatcher,
                { action ->
                    mediaServicesAuthRequest.onFailed()
                    // An error reaches the caller only through onFailed, and the error action is
                    // marked with dontShowSnackbar.
                    action.dontShowSnackbar()
                },
                { result ->
                    mediaServicesAuthRequest.onSuccess(result.authResult, Uri.parse(result.endpoint.toString()))
                }
            )
    }

    private fun refreshMediaToken(
        mediaToken: MediaToken,
        mediaServicesAuthRequest: MediaServicesConfiguration.MediaServicesAuthRequest
    ) {
        // A fresh token is fetched by contentId and stored in the cache before the auth step, so
        // the cache holds it even if authentication then fails. An error at either stage reaches
        // the same failure handler.
        applicationScopedDisposable.onStop += mediaTokenProvider.getMediaToken(mediaToken.contentId)
            .compose(applySingleSchedulers())
            .doOnSuccess { mediaTokenCache.store(it) }
            .map { it.token }
            .flatMap { mediaServicesClientIdAuthFactory.create(it).compose(applySingleSchedulers()) }
            .subscribeWithErrorHandling(
                errorDispatcher,
                { action ->
                    mediaServicesAuthRequest.onFailed()
                    action.dontShowSnackbar()
                },
                { result ->
                    mediaServicesAuthRequest.onSuccess(result.authResult, Uri.parse(result.endpoint.toString()))
                }
            )
    }
}
