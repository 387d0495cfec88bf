/*
 * Wires a handler to a Mobius view model's view effects, bound to the given lifecycle owner.
 */
package com.atlassian.android.confluence.mobius

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.spotify.mobius.android.MobiusLoopViewModel

internal fun <M, E, F, V> observeViewEffects(
    viewModel: MobiusLoopViewModel<M, E, F, V>,
    lifecycleOwner: LifecycleOwner,
    handler: (V) -> Unit
) {

    val singleViewEffectObserver = Observer<V> { t -> handler.invoke(t) }
    // Batched effects arrive as an iterable, and each one is passed to the handler in iteration
    // order.
    val listOfViewEffectsObserver = Observer<Iterable<V>> { vs -> vs.forEach(handler) }

    viewModel.viewEffects.setObserver(
        lifecycleOwner,
        singleViewEffectObserver,
        listOfViewEffectsObserver
    )
}
