package com.atlassian.android.confluence.mobius

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelStoreOwner
import com.spotify.mobius.android.LiveQueue

/**
 * MobiusLoopDelegate can be used in Fragments or Activities (anything which is a ViewModelStoreOwner and a LifecycleOwner).
 */
interface MobiusLoopDelegate<M, E, F, V> {

  /**
   * Call this before any other member. Later calls on the same store owner reuse the existing
   * loop.
   */
  fun initMobiusLoop(
    viewLifecycleOwner: LifecycleOwner,
    viewModelStoreOwner: ViewModelStoreOwner,
    initParams: InitParams,
    handleState: (M) -> Unit,
    handleViewEffect: (V) -> Unit
  )

  fun dispatchEventToMobius(e: E)

  fun currentModel(): M

  val modelLiveData: LiveData<M>

  val effectsLiveQueue: LiveQueue<V>
}
