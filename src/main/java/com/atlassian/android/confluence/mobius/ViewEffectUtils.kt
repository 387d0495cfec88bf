/*
 * Attaches a lifecycle-bound handler to a view model's view effects, calling it for a single
 * effect or for each effect in a batch.
 */
package com.atlassian.android.confluence.mobius

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.spotify.mobius.android.MobiusLoopViewModel

fun <M, E, F, V> MobiusLoopViewModel<M, E, F, V>.observeViewEffects(
    lifecycleOwner: LifecycleOwner,
    handler: (effect: V) -> Unit
) = viewEffects.setObserver(
    lifecycleOwner,
    Observer<V> { viewEffect -> handler(viewEffect) },
    Observer<Iterable<V>> { viewEffectList ->
        viewEffectList.forEach(handler)
    }
)
