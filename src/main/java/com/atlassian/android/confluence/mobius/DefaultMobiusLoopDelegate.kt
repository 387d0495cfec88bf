/*
 * Connects a screen to a Mobius loop held in a MobiusLoopViewModel, which the ViewModelStoreOwner
 * keeps. initMobiusLoop must run first: it fetches or creates the view model, then subscribes the
 * caller's state and view-effect handlers under the given lifecycle. Every other member reads the
 * lateinit view model, so calling it before initMobiusLoop throws.
 */
package com.atlassian.android.confluence.mobius

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.spotify.mobius.First
import com.spotify.mobius.Init
import com.spotify.mobius.MobiusLoop
import com.spotify.mobius.android.LiveQueue
import com.spotify.mobius.android.MobiusLoopViewModel
import com.spotify.mobius.functions.Consumer
import com.spotify.mobius.functions.Function

class DefaultMobiusLoopDelegate<M, E, F, V>(
    private val loopBuilder: Function<Consumer<V>, MobiusLoop.Factory<M, E, F>>,
    private val initModel: M,
    private val init: (model: M, initParams: InitParams) -> First<M, F> = { model, _ -> First.first(model) }
) : MobiusLoopDelegate<M, E, F, V> {

  // Assigned only in initViewModel; reading it earlier throws
  // UninitializedPropertyAccessException.
  private lateinit var mobiusLoopViewModel: MobiusLoopViewModel<M, E, F, V>

  private fun observeViewEffects(viewLifecycleOwner: LifecycleOwner, handleViewEffect: (V) -> Unit) {
    mobiusLoopViewModel.viewEffects.setObserver(
      viewLifecycleOwner,
      Observer<V> { handleViewEffect(it) },
      // Effects queued while the lifecycle was paused
      Observer<Iterable<V>> { effects -> effects.forEach { handleViewEffect(it) } }
    )
  }

  override fun initMobiusLoop(
    viewLifecycleOwner: LifecycleOwner,
    viewModelStoreOwner: ViewModelStoreOwner,
    initParams: InitParams,
    handleState: (M) -> Unit,
    handleViewEffect: (V) -> Unit
  ) {
    // This call must come first, because both observe calls below read mobiusLoopViewModel, which
    // it assigns.
    initViewModel(viewModelStoreOwner, initParams)
    observeStates(viewLifecycleOwner, handleState)
    observeViewEffects(viewLifecycleOwner, handleViewEffect)
  }

  @Suppress("UNCHECKED_CAST")
  private fun initViewModel(
    viewModelStoreOwner: ViewModelStoreOwner,
    initParams: InitParams
  ) {
    // If the store already holds a MobiusLoopViewModel, ViewModelProvider returns it, so
    // initModel, init and initParams take effect only on first creation.
    mobiusLoopViewModel = ViewModelProvider(
      viewModelStoreOwner,
      makeMobiusLoopViewModelFactory(loopBuilder, initModel, Init { model -> init(model, initParams) })
    ).get(MobiusLoopViewModel::class.java) as MobiusLoopViewModel<M, E, F, V>
  }

  private fun observeStates(viewLifecycleOwner: LifecycleOwner, handleState: (M) -> Unit) {
    mobiusLoopViewModel.models.observe(viewLifecycleOwner, Observer { handleState(it) })
  }

  override fun dispatchEventToMobius(e: E) {
    mobiusLoopViewModel.dispatchEvent(e)
  }

  override fun currentModel(): M = mobiusLoopViewModel.model

  override val modelLiveData: LiveData<M>
    get() = mobiusLoopViewModel.models

  override val effectsLiveQueue: LiveQueue<V>
    get() = mobiusLoopViewModel.viewEffects
}
