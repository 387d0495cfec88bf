/*
 * Starts one message on the remote service and records both the request and its result in the
 * shared state store. start() hands the work to a coroutine and returns at once, while
 * startAsync() can be awaited from another coroutine.
 */
package com.atlassian.mobilekit.module.engagekit.data.implementation.usecase

import com.atlassian.mobilekit.module.engagekit.data.UseCase
import com.atlassian.mobilekit.module.engagekit.data.implementation.statestore.EngageKitState
import com.atlassian.mobilekit.module.engagekit.data.implementation.statestore.Modifiers
import com.atlassian.mobilekit.module.engagekit.data.implementation.statestore.StateStore
import com.atlassian.mobilekit.module.engagekit.remote.EngagementPlatformRemoteService

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal open class StartMessageUseCase(
        private val stateStore: StateStore<EngageKitState>,
        private val remoteService: EngagementPlatformRemoteService,
        private val messageId: String
): UseCase {
    override fun start() {
        // GlobalScope ties the job to no caller lifecycle, so it keeps running after the caller
        // goes away.
        GlobalScope.launch{
            startAsync()
        }

    }

    suspend fun startAsync() {
        // Applied before the suspending remote call; the result transform follows only after the
        // call returns.
        stateStore.modify(Modifiers.processStartMessage())
        val result = remoteService.startMessage(messageId)
        stateStore.modify(Modifiers.processStartAPIResult(result))
    }
}
