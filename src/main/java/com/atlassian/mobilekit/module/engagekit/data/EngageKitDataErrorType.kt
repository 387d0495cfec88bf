/*
 * Closed set of error categories attached to EngageKitDataError. All but one are singleton
 * objects, so callers match them with is checks or compare them by identity.
 */
package com.atlassian.mobilekit.module.engagekit.data

sealed class EngageKitDataErrorType {

    object UnknownError : EngageKitDataErrorType()
    object InvalidStateFound : EngageKitDataErrorType()
    object ProcessingInvalidMessage : EngageKitDataErrorType()

    object StartingMessageInInvalidState : EngageKitDataErrorType()
    object StoppingMessageInInvalidState : EngageKitDataErrorType()
    object QueueStartingMessageInInvalidState : EngageKitDataErrorType()
    object QueueStoppingMessageInInvalidState : EngageKitDataErrorType()
    object CancellingMessageInInvalidState : EngageKitDataErrorType()
    object StartingInvalidMessage : EngageKitDataErrorType()
    object StoppingInvalidMessage: EngageKitDataErrorType()
    object CancellingInvalidMessage: EngageKitDataErrorType()

    /**
     * This is the only case that carries data. It wraps the throwable from the remote service and,
     * as a data class, compares equal by that throwable.
     */
    data class RemoteServiceError(val error: Throwable) : EngageKitDataErrorType()
}
