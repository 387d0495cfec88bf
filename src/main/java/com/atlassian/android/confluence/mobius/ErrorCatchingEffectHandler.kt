/*
 * Runs onHandle and turns any thrown failure into the event that onException returns, so effect
 * errors surface as events instead of escaping handle.
 */
package com.atlassian.android.confluence.mobius

import java.util.concurrent.CancellationException

abstract class ErrorCatchingEffectHandler<F, E> : EffectHandler<F, E> {

  override suspend fun handle(effect: F): E? {
    return try {
      onHandle(effect)
    } catch (t: Throwable) {
      // Cancellation skips onException, so a cancelled coroutine never becomes an error event.
      if (t is CancellationException) {
        throw t // Delegate to the scope handling.
      } else {
        onException(t, effect)
      }
    }
  }

  abstract suspend fun onHandle(effect: F): E?

  abstract fun onException(t: Throwable, effect: F): E?
}
