package com.atlassian.android.confluence.core.feature.spacecreate.state

import com.atlassian.android.confluence.core.common.error.ErrorDetails
import com.atlassian.android.confluence.core.feature.spacecreate.network.SpaceCreateRequest

/**
 * Events that will cause a change in the state of the SpaceCreate handler flow
 */
sealed class SpaceCreateEvent {

    /**
     * UI related events
     */
    object BackPressed : SpaceCreateEvent()
    /**
     * Kept separate from BackPressed so the two navigation actions stay distinguishable.
     */
    object UpPressed : SpaceCreateEvent()

    /**
     * User initiated create
     */
    data class CreatePressed(val spaceCreateRequest: SpaceCreateRequest) : SpaceCreateEvent()
    /**
     * Carries the same request type as CreatePressed, so either event holds everything needed to
     * send a create.
     */
    data class DoneAction(val spaceCreateRequest: SpaceCreateRequest) : SpaceCreateEvent()

    /**
     * Error events
     */
    sealed class Errors : SpaceCreateEvent() {

        // Caused by validation errors
        data class Validation(val keyError: Int? = null, val nameError: Int? = null) : Errors()

        // Errors that we do not handle directly and as such as are merely reflected in the UI
        data class HandledGlobally(val error: ErrorDetails?) : Errors()
    }

    /**
     * Data events
     */
    object SpaceCreated : SpaceCreateEvent()

    /**
     * Space Create input, caused by the user entering space details in the form
     */
    data class NameUpdated(val name: String, val key: String) : SpaceCreateEvent()

    /**
     * Holds only the key, unlike NameUpdated, which also carries the name.
     */
    data class KeyUpdated(val key: String) : SpaceCreateEvent()

    /**
     * Carries both the name and the key, matching NameUpdated.
     */
    data class KeyFocusLost(val name: String, val key: String) : SpaceCreateEvent()
}
