/*
 * Checks a space-create request's name and key against ordered lists of rules, where each rule
 * returns a string resource id for its error or null. validate runs both lists and puts the first
 * error from each into one validation event, or returns null when both fields pass.
 */
package com.atlassian.android.confluence.core.feature.spacecreate.state.effecthandler

import com.atlassian.android.confluence.core.feature.spacecreate.R
import com.atlassian.android.confluence.core.feature.spacecreate.network.SpaceCreateRequest
import com.atlassian.android.confluence.core.feature.spacecreate.state.SpaceCreateEvent

class DefaultSpaceRequestValidator : SpaceRequestValidator {
    /**
     * matches tests the whole key, so only keys made entirely of ASCII letters and digits pass;
     * "ab-c" or "ab c" fails.
     */
    val regex = "[a-zA-Z0-9]+".toRegex()

    /**
     * Rules are checked in list order and the earliest error wins, so an empty name reports the
     * empty error, never the length one.
     */
    private val nameValidationChain = listOf(
        { name: String ->
            when {
                name.isEmpty() -> R.string.error_empty_space_name
                else -> null
            }
        },
        { name: String ->
            when {
                name.length > MAX_NAME_LENGTH -> R.string.error_space_name_max_length
                else -> null
            }
        }
    )

    private val keyValidationChain = listOf(
        { key: String ->
            when {
                key.isEmpty() -> R.string.error_empty_space_key
                else -> null
            }
        },
        { key: String ->
            when {
                key.length > MAX_KEY_LENGTH -> R.string.error_space_key_max_length
                else -> null
            }
        },
        { key: String ->
            when {
                // An empty key also fails this match, but the empty-key rule comes earlier in the
                // list, so its error is the one reported.
                !regex.matches(key) -> R.string.error_invalid_key
                else -> null
            }
        }
    )

    override fun validate(request: SpaceCreateRequest): SpaceCreateEvent.Errors? {
        // mapNotNull runs every rule and firstOrNull keeps the earliest error; for example, a
        // 256-character key containing "-" gives the max-length error, not the invalid-key one.
        val nameError = nameValidationChain.mapNotNull { it(request.name) }.firstOrNull()
        val keyError = keyValidationChain.mapNotNull { it(request.key) }.firstOrNull()

        return when {
            // The key error is passed first; either argument is null when only the other field is
            // invalid.
            nameError != null || keyError != null -> SpaceCreateEvent.Errors.Validation(
                keyError,
                nameError
            )
            else -> null
        }
    }
}
