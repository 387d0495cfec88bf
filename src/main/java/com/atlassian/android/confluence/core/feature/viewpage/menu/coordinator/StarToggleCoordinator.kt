package com.atlassian.android.confluence.core.feature.viewpage.menu.coordinator

import kotlinx.coroutines.flow.Flow

const val STAR_CHANNEL_KEY = "starIcon"

/**
 *  Contract to emit and listen to star/toggle signals.
 */
interface StarToggleCoordinator {
    /**
     * Not suspending, so it can be called outside a coroutine.
     */
    fun dispatchToggleSignal(signal: String)

    val starToggleFlow: Flow<String>
}
