/*
 * Builds a ViewModelProvider.Factory that creates a MobiusLoopViewModel from a loop builder, a
 * start model and an init function. The builder receives a consumer for view effects.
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

fun <M, E, F, V> makeMobiusLoopViewModelFactory(
    loopBuilder: Function<Consumer<V>, MobiusLoop.Factory<M, E, F>>,
    startModel: M,
    init: Init<M, F> = Init {
        // By default, the loop starts from the given model with no initial effects.
        First.first(it)
    }
) = object : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
            MobiusLoopViewModel.create(loopBuilder, startModel, init) as T
}
