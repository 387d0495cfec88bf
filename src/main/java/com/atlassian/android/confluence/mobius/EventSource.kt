package com.atlassian.android.confluence.mobius

import com.spotify.mobius.EventSource
import com.spotify.mobius.disposables.Disposable
import com.spotify.mobius.functions.Consumer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

fun <T> Flow<T>.asEventSource(): EventSource<T> {
  return object : EventSource<T> {
    val scope: CoroutineScope = CoroutineScope(Job())

    /**
     * Each subscription gets its own child job, so disposing one cancels only that collector and
     * later subscriptions can still launch in this scope.
     */
    override fun subscribe(eventConsumer: Consumer<T>): Disposable {
      val job = onEach { eventConsumer.accept(it) }
        .launchIn(scope)

      return Disposable { job.cancel() }
    }
  }
}
