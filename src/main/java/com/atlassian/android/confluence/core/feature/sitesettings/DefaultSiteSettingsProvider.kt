/*
 * Tells callers whether likes are enabled on the site, combining a network lookup with a value
 * kept in the preference store. A lazily started async job fetches the status through retryIO,
 * which retries only network errors. preload attaches a handler that saves a successful result.
 * getLatestIsLikeEnabled returns the fetched value once the job has finished without error, and
 * the stored value otherwise. isLikeEnabled keeps whatever the first call returned.
 */
package com.atlassian.android.confluence.core.feature.sitesettings

import com.atlassian.android.confluence.core.common.error.extension.isNetworkError
import com.atlassian.android.confluence.core.common.network.qualifier.Authenticated
import com.atlassian.android.confluence.core.common.util.coroutine.retryIO
import com.atlassian.android.confluence.core.di.authenticated.AccountScope
import com.atlassian.android.confluence.scopes.SiteCoroutineScope
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.datakit.Key
import com.atlassian.mobilekit.module.datakit.PreferenceStore
import com.atlassian.mobilekit.module.datakit.preferencestore.preferenceStoreDelegate

import java.util.concurrent.CancellationException

import kotlin.LazyThreadSafetyMode

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

@AccountScope
class DefaultSiteSettingsProvider(
    private val siteLikeStatusApolloClient: SiteLikeStatusApolloClient,
    @Authenticated private val preferenceStore: PreferenceStore,
    @SiteCoroutineScope private val scope: CoroutineScope
) : SiteSettingsProvider {

    /**
     * The fetch starts on the first access, from preload or from getLatestIsLikeEnabled, and runs
     * in the site scope.
     */
    private val likeDeferred: Deferred<Boolean> by lazy {
        scope.async {
            retryIO(
                3,
                0L,
                shouldRetry = { it.isNetworkError() },
                block = { siteLikeStatusApolloClient.isLikeEnabled() }
            )
        }
    }

    /**
     * Persisted across launches; reads true until a fetch has succeeded once.
     */
    private var storedLikeStatus: Boolean by preferenceStoreDelegate(
        Key("site_is_like_enabled", Boolean::class),
        preferenceStore,
        true // likes are enabled by default
    )

    // Evaluated once, on first access
    private val isLikeEnabledOnFirstAccess: Boolean by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getLatestIsLikeEnabled() }

    /**
     * Frozen at its first call. If that call comes before the fetch finishes, the stored value
     * stays in use even after a newer status arrives.
     */
    override fun isLikeEnabled(): Boolean = isLikeEnabledOnFirstAccess

    override fun preload() {
        // Runs once, when the job completes, fails or is cancelled.
        likeDeferred.invokeOnCompletion { throwable ->
            if (throwable != null) {
                Sawyer.safe.d("SiteConfigurationProvider", "failed to load like status $throwable")
                // Network errors and cancellation only get a debug log; any other failure is also
                // reported, and the stored value stays unchanged.
                if (!throwable.isNetworkError() && throwable !is CancellationException) {
                    Sawyer.safe.wtf("SiteConfigurationProvider", throwable, "Unable to load site like status, defaulting to true")
                }
            } else {
                // Update stored property to most recent status.
                storedLikeStatus = getLatestIsLikeEnabled()
                // The stored value has just been overwritten with the fetched one, so this logs
                // the fresh status.
                Sawyer.safe.d("SiteConfigurationProvider", "site like status available: $storedLikeStatus")
            }
        }
    }

    /**
     * For example, while the job is still running the result is the stored value, true by default.
     * After the job fails, the stored value is returned. After it succeeds with false, the result
     * is false.
     */
    override fun getLatestIsLikeEnabled(): Boolean =
        if (likeDeferred.isCompleted && likeDeferred.getCompletionExceptionOrNull() == null) {
            // getCompleted is wrapped so that any throw falls back to the stored value.
            runCatching { likeDeferred.getCompleted() }
                .getOrElse { storedLikeStatus }
        } else {
            // here storedLikeStatus returns whatever is stored on disk
            storedLikeStatus
        }
}
