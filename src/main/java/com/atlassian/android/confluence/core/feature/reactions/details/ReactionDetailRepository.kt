/*
 * Serves reaction details for each emoji id by combining a local store with network fetches. Each
 * emoji id gets its own flow from flows, which starts at null. When that flow's listener reports
 * active, cached users from the store are emitted as Data flagged true while a fetch runs. refresh
 * fetches, saves the users to the store on success, then emits Data flagged false, Error or
 * EmojiNotFound to the same flow. observe drops the initial null.
 */
package com.atlassian.android.confluence.core.feature.reactions.details

import com.atlassian.android.confluence.core.feature.reactions.details.di.ReactionDetailsQualifier
import com.atlassian.android.confluence.core.feature.reactions.details.di.ReactionDetailsScope
import com.atlassian.android.confluence.core.feature.reactions.details.network.ReactionDetailClient
import com.atlassian.android.confluence.core.feature.reactions.details.store.MultiChannelStateFlow
import com.atlassian.android.confluence.core.feature.reactions.details.store.ReactionDetailStore
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

@ReactionDetailsScope
class ReactionDetailRepository(
  private val store: ReactionDetailStore,
  private val client: ReactionDetailClient,
  @param:ReactionDetailsQualifier private val scope: CoroutineScope,
  @param:ReactionDetailsQualifier private val detailsExceptionHandler: CoroutineExceptionHandler
) : ReactionDetailsService {

  /**
   * Flows are keyed by emoji id and start at null, so observers get nothing until a real response
   * arrives. The exception handler is added to the scope passed to each flow's listener.
   */
  val flows = MultiChannelStateFlow<String, ReactionResponse?>(
    initialValue = { null },
    initializer = { flow, emojiId ->
      flow.launchActivityChangedListener(
        scope + detailsExceptionHandler
      ) { active ->
        coroutineScope {
          // coroutineScope suspends until both children finish. When active is false, nothing is
          // launched.
          if (active) {
            // Cached details are emitted while a fresh fetch runs alongside
            launch { store.observe(emojiId).filterNotNull().collect { flow.emit(ReactionResponse.Data(it, true)) } }
            launch { refresh(emojiId, flow) }
          }
        }
      }
    }
  )

  override fun observe(emojiId: String): Flow<ReactionResponse> = flows.getOrNew(emojiId).filterNotNull()

  override suspend fun refresh(emojiId: String) {
    refresh(emojiId, flows.getOrNew(emojiId))
  }

  private suspend fun refresh(emojiId: String, flow: FlowCollector<ReactionResponse>) {
    val details = client.fetch(emojiId)
    // Only a successful fetch writes to the store, so errors and EmojiNotFound leave the cached
    // users as they were.
    when (details) {
      is ReactionFetchResult.Data -> store.put(emojiId, details.data.users)
      else -> Unit
    }

    // The false flag marks data that came from the network, while data replayed from the store is
    // flagged true.
    when (details) {
      is ReactionFetchResult.Data -> flow.emit(ReactionResponse.Data(details.data, false))
      is ReactionFetchResult.Error -> flow.emit(ReactionResponse.Error(details.error))
      ReactionFetchResult.EmojiNotFound -> flow.emit(ReactionResponse.EmojiNotFound)
    }
  }
}
