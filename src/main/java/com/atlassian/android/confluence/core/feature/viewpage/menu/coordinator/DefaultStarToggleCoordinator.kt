/*
 * Relays star toggle signals to all current collectors of starToggleFlow through one buffered
 * broadcast channel.
 */
package com.atlassian.android.confluence.core.feature.viewpage.menu.coordinator

import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow

class DefaultStarToggleCoordinator : StarToggleCoordinator {

    private val starEmitter = BroadcastChannel<String>(Channel.BUFFERED)

    /**
     * Each collection subscribes anew and sees only signals sent after it starts.
     */
    override val starToggleFlow: Flow<String>
        get() = starEmitter.asFlow()

    override fun dispatchToggleSignal(string: String) {
        starEmitter.offer(string)
    }
}
