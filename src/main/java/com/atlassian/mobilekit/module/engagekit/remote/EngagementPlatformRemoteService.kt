/*
 * Suspending calls that fetch messages and start or stop one by id, each reporting its outcome
 * through Result.
 */
package com.atlassian.mobilekit.module.engagekit.remote

import com.atlassian.mobilekit.model.Result

interface EngagementPlatformRemoteService {
    suspend fun fetchMessages(): Result<List<EngagementMessage>>
    suspend fun startMessage(messageId: String): Result<Unit>
    suspend fun stopMessage(messageId: String): Result<Unit>
}
