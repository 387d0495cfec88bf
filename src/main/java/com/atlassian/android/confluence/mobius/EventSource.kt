package com.atlassian.android.confluence.mobius

import com.spotify.mobius.EventSource
import com.spotify.mobius.disposables.Disposable
import com.spotify.mobius.functions.Consumer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

fun <T> Flow<T>.asEventSource(): EventSource<T> {
  return object : EventSource<T> {
    val scope: CoroutineScope = CoroutineScope(Job())

    /**
     * Every subscription launches into the one shared scope, so disposing any returned Disposable
     * cancels all of them.
     */
    override fun subscribe(eventConsumer: Consumer<T>): Disposable {
      onEach { eventConsumer.accept(it) }
        .launchIn(scope)

      return Disposable { scope.cancel() }
    }
  }
}
