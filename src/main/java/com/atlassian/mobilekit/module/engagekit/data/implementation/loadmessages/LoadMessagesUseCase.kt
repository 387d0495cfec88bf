/*
 * Loads messages from the remote service into the state store, marking the load as started first
 * and applying the fetched messages afterwards.
 */
package com.atlassian.mobilekit.module.engagekit.data.implementation.loadmessages

import com.atlassian.mobilekit.module.engagekit.data.UseCase
import com.atlassian.mobilekit.module.engagekit.data.implementation.statestore.EngageKitState
import com.atlassian.mobilekit.module.engagekit.data.implementation.statestore.Modifiers
import com.atlassian.mobilekit.module.engagekit.data.implementation.statestore.StateStore
import com.atlassian.mobilekit.module.engagekit.remote.EngagementPlatformRemoteService
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class LoadMessagesUseCase(
    private val stateStore: StateStore<EngageKitState>,
    private val remoteService: EngagementPlatformRemoteService
) : UseCase {
    override fun start() {
        // GlobalScope ties the load to no lifecycle, so it keeps running after the caller has
        // gone.
        GlobalScope.launch { startAsync() }
    }

    suspend fun startAsync() {
        stateStore.modify(Modifiers.processStartLoad())
        // If this throws, the fetched-messages modifier is never applied.
        val messages = remoteService.fetchMessages()
        stateStore.modify(Modifiers.processLoadMessages(messages))
    }
}
