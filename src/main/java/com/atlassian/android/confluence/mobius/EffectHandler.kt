package com.atlassian.android.confluence.mobius

/** A coroutine based mobius effect handler interface. */
interface EffectHandler<F, E> {
  /**
   * Each effect yields exactly one event.
   */
  suspend fun handle(effect: F): E?
}
