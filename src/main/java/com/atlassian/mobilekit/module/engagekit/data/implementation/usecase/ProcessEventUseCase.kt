/*
 * Captures one trigger event and the consecutive-message limit, and applies Modifiers.processEvent
 * built from them to the state store when start runs; nothing changes at construction.
 */
package com.atlassian.mobilekit.module.engagekit.data.implementation.usecase

import com.atlassian.mobilekit.module.engagekit.data.UseCase
import com.atlassian.mobilekit.module.engagekit.data.implementation.statestore.EngageKitState
import com.atlassian.mobilekit.module.engagekit.data.implementation.statestore.Modifiers
import com.atlassian.mobilekit.module.engagekit.data.implementation.statestore.StateStore
import com.atlassian.mobilekit.module.engagekit.remote.Trigger

internal class ProcessEventUseCase(
        private val stateStore: StateStore<EngageKitState>,
        private val event: Trigger,
        private val maxConsecutiveMessages: Int
): UseCase {
    override fun start() {
        stateStore.modify(Modifiers.processEvent(event, maxConsecutiveMessages))
    }
}
