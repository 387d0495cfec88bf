package com.atlassian.mobilekit.module.engagekit.data

import com.atlassian.mobilekit.module.engagekit.remote.Trigger

/**
 * Represents types of use cases which may be requested via the data layer.
 */
sealed class EngageKitUseCaseType {
    /** @param maxConsecutiveMessages how many messages may an event trigger. */
    data class ProcessEventUseCaseType(val event: Trigger, val maxConsecutiveMessages: Int) : EngageKitUseCaseType()
    /**
     * Argument-free variants are objects, so every request shares one instance and can be matched
     * with is or ==.
     */
    object LoadMessagesUseCaseType : EngageKitUseCaseType()
    data class StartMessageUseCaseType(private val messageId: String) : EngageKitUseCaseType()
    data class StopMessageUseCaseType(private val messageId: String) : EngageKitUseCaseType()
    object CancelMessageUseCaseType : EngageKitUseCaseType()
}
