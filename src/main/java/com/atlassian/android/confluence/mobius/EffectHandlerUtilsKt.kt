@file:JvmName("EffectHandlerUtilsKt")

package com.atlassian.android.confluence.mobius

import com.spotify.mobius.Next
import com.spotify.mobius.Update

/**
 *  Used to conditionally execute some update logic.
 *  If [condition] is not met, will return [Next.noChange]
 */
inline fun <M, E, F> Update<M, E, F>.onlyWhen(condition: Boolean, block: () -> Next<M, F>) :
  Next<M, F> = if (condition) block() else Next.noChange()

/**
 * Used in an Update function to change the model/effect only when the input is of a certain type.
 */
inline fun <M, E, F, T> Update<M, E, F>.onlyWhenInputIs(input: Any?, type: Class<T>, block: (T) -> Next<M, F>)
  : Next<M, F> {
  // isInstance is false for null, so null input always gives noChange.
  return if (type.isInstance(input)) {
    block(input as T)
  } else {
    Next.noChange()
  }
}
