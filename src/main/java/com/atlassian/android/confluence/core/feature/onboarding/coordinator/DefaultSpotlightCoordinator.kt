/*
 * Limits spotlights to one per foreground session. canShowSpotlight checks the screen's anchors
 * against the store, and anchorVisited persists the visit; if a spotlight was shown, further ones
 * are blocked until the app goes to the background.
 */
package com.atlassian.android.confluence.core.feature.onboarding.coordinator

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

import com.atlassian.android.confluence.core.di.ViewModelQualifier

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DefaultSpotlightCoordinator(
    @ViewModelQualifier scope: CoroutineScope,
    private val spotlightStore: SpotlightStore
) : SpotlightCoordinator, DefaultLifecycleObserver {

    /**
     * Android requires lifecycle observers to be added on the main thread, so registration is
     * launched on Dispatchers.Main.
     */
    init {
        scope.launch(Dispatchers.Main) {
            ProcessLifecycleOwner.get().lifecycle.addObserver(this@DefaultSpotlightCoordinator)
        }
    }

    private var canShowSpotlight = true

    override fun canShowSpotlight(screen: SpotlightScreen): Boolean {
        if (!canShowSpotlight) return false

        // minByOrNull is non-null only if some enabled, unvisited anchor remains. For ViewPage
        // this is true until StarredIcon is visited.
        return screen.anchors
            .filter { it.isEnabled }
            .filterNot { spotlightStore.hasBeenVisited(it) }
            .minByOrNull { it.priority } != null
    }

    override fun anchorVisited(anchor: SpotlightAnchor, spotlightShown: Boolean) {
        canShowSpotlight = !spotlightShown
        spotlightStore.setVisited(anchor)
    }

    override fun onPause(owner: LifecycleOwner) {
        // reset state when the app moves to the background
        canShowSpotlight = true
    }
}
