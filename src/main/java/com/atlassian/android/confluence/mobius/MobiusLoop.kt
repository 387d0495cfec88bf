/*
 * Turns a loop's model updates into a Flow that observes while collected and disposes the observer
 * on close.
 */
package com.atlassian.android.confluence.mobius

import com.spotify.mobius.MobiusLoop
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.channels.awaitClose

fun <M, E, F> MobiusLoop<M, E, F>.asFlow(): Flow<M> = callbackFlow {
  val disposable = observe {
    offer(it)
  }

  awaitClose { disposable.dispose() }
}
