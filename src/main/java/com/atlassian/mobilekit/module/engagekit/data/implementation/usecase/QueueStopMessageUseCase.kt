/*
 * Asks the state store to apply the queue modifier for stopping a message. The use case keeps no
 * state, so each call to start applies the modifier again.
 */
package com.atlassian.mobilekit.module.engagekit.data.implementation.usecase

import com.atlassian.mobilekit.module.engagekit.data.UseCase
import com.atlassian.mobilekit.module.engagekit.data.implementation.statestore.EngageKitState
import com.atlassian.mobilekit.module.engagekit.data.implementation.statestore.Modifiers
import com.atlassian.mobilekit.module.engagekit.data.implementation.statestore.StateStore

internal class QueueStopMessageUseCase(
        private val stateStore: StateStore<EngageKitState>
): UseCase {
    override fun start() {
        stateStore.modify(Modifiers.processQueueForStopMessage())
    }
}
