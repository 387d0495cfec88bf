/*
 * Contract for suspending push registration calls, each returning a PushRegistrationResult.
 */
package com.atlassian.android.confluence.core.push.provider

interface PushRegistrationProvider {

    suspend fun registerIfNotAlready(): PushRegistrationResult

    suspend fun register(): PushRegistrationResult
}
