package com.atlassian.android.confluence.core.feature.spacecreate.state.effecthandler

import com.atlassian.android.confluence.core.feature.spacecreate.network.SpaceCreateRequest
import com.atlassian.android.confluence.core.feature.spacecreate.state.SpaceCreateEvent

/**
 * The maximum length for the key is 255 and the maximum length for the name is 200 characters.
 */
const val MAX_KEY_LENGTH = 255
/**
 * Lengths are String.length values, so a 200-character name passes and 201 fails.
 */
const val MAX_NAME_LENGTH = 200

interface SpaceRequestValidator {
    /**
     * @return [SpaceCreateEvent.Errors] in case any of the 2 (name or key) are invalid, null otherwise
     */
    fun validate(request: SpaceCreateRequest): SpaceCreateEvent.Errors?
}
