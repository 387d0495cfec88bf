/*
 * Declares a service that refreshes and observes reaction details by emoji id. It also adds a
 * helper that turns a shared flow's subscriber count into a debounced active or inactive signal.
 */
package com.atlassian.android.confluence.core.feature.reactions.details

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

interface ReactionDetailsService {

    suspend fun refresh(emojiId: String)

    fun observe(emojiId: String): Flow<ReactionResponse>
}

// Reports whether the flow has subscribers; losing all subscribers is only reported after the grace time.
fun <T> MutableSharedFlow<T>.launchActivityChangedListener(
    scope: CoroutineScope,
    graceTimeMillis: Long = 5000,
    activityChanged: suspend (Boolean) -> Unit
) {
    // The collection runs until scope is cancelled.
    scope.launch {
        subscriptionCount
            .map { it > 0 }
            .distinctUntilChanged()
            .transformLatest {
                if (!it) {
                    delay(graceTimeMillis)
                }
                emit(it)
            }
            .distinctUntilChanged()
            .collectLatest { shouldWatch ->
                activityChanged(shouldWatch)
            }
    }
}
