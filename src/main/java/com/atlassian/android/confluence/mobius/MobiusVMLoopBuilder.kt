/*
 * Builds a ViewModelProvider.Factory that ignores the requested class and creates a
 * MobiusLoopViewModel from the given loop builder, start model and init. By default, init starts
 * from the model with no effects.
 */
package com.atlassian.android.confluence.mobius

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.spotify.mobius.First
import com.spotify.mobius.Init
import com.spotify.mobius.MobiusLoop
import com.spotify.mobius.android.MobiusLoopViewModel
import com.spotify.mobius.functions.Consumer
import com.spotify.mobius.functions.Function

/**
 * Creates a [ViewModelProvider.Factory] that builds a [MobiusLoopViewModel]
 */
fun <M : Any, E : Any, F : Any, V : Any> makeMobiusLoopViewModelFactory(
    loopBuilder: Function<Consumer<V>, MobiusLoop.Factory<M, E, F>>,
    startModel: M,
    init: Init<M, F> = Init { model -> First.first(model) }
) = object : ViewModelProvider.Factory {
    // The cast to T is unchecked, so the factory fits only requests for MobiusLoopViewModel.
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>) =
        MobiusLoopViewModel.create(loopBuilder, startModel, init) as T
}
