package com.atlassian.mobilekit.editor.smartlink

import android.content.Context
import androidx.annotation.VisibleForTesting
import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.fabric.common.CloudConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Link resolver for performing Smart Link resolution and conversion.
 */
class LinkResolver @VisibleForTesting
internal constructor(
    private val coroutineScope: CoroutineScope,
    private val dispatcherProvider: DispatcherProvider,
    private val smartLinkRepository: SmartLinkRepository
) {

    // Builds the repository from cloudConfig and context; the internal constructor injects one
    // directly.
    constructor(
        coroutineScope: CoroutineScope,
        cloudConfig: CloudConfig,
        context: Context,
        dispatcherProvider: DispatcherProvider = DispatcherProvider()
    ) : this(
        coroutineScope,
        dispatcherProvider,
        SmartLinkRepository(
            SmartLinkRemoteDataSource(cloudConfig),
            SmartLinkLocalDataSource.getInstance(context)
        )
    )

    /**
     * Resolves a URL on the IO dispatcher and delivers the result to [onResult] on the main dispatcher.
     */
    fun resolveLink(url: String, onResult: (Result<String>) -> Unit) {
        // Launched on main so onResult always runs there; withContext hops back after the IO work.
        coroutineScope.launch(dispatcherProvider.main) {
            try {
                // Repository errors thrown inside withContext surface here and reach the catch
                // below.
                onResult(Result.success(withContext(dispatcherProvider.io) {
                    smartLinkRepository.resolve(url)
                }))
            } catch (e: Exception) {
                // Any Exception, including from resolve, is delivered as a failure instead of
                // escaping the scope.
                onResult(Result.failure<String>(e))
            }
        }
    }

    /**
     * Converts a URL on the IO dispatcher and delivers the result to [onResult] on the main dispatcher.
     */
    fun convertLink(url: String, onResult: (Result<String>) -> Unit) {
        coroutineScope.launch(dispatcherProvider.main) {
            try {
                // Same threading as resolveLink: convert runs on IO, the result is delivered on
                // main.
                onResult(Result.success(withContext(dispatcherProvider.io) {
                    smartLinkRepository.convert(url)
                }))
            } catch (e: Exception) {
                onResult(Result.failure<String>(e))
            }
        }
    }
}
