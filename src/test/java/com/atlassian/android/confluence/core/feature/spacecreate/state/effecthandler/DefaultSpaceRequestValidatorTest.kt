/*
 * Tests the validator for space creation requests. It returns null for a valid request. Otherwise
 * it returns a Validation that holds a message id for each failing field.
 */
package com.atlassian.android.confluence.core.feature.spacecreate.state.effecthandler

import com.atlassian.android.confluence.core.feature.spacecreate.R
import com.atlassian.android.confluence.core.feature.spacecreate.network.SpaceCreateRequest
import com.atlassian.android.confluence.core.feature.spacecreate.state.SpaceCreateEvent.Errors.Validation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class DefaultSpaceRequestValidatorTest {

    private val validator = DefaultSpaceRequestValidator()

    @Test
    fun validRequestPasses() {
        assertNull(validator.validate(SpaceCreateRequest(key = "DOC2", name = "Docs")))
        // A key and a name exactly at MAX_KEY_LENGTH and MAX_NAME_LENGTH pass, so both limits are
        // inclusive.
        assertNull(validator.validate(SpaceCreateRequest(key = "K".repeat(MAX_KEY_LENGTH), name = "N".repeat(MAX_NAME_LENGTH))))
    }

    @Test
    fun eachFieldReportsItsFirstFailingRule() {
        // With both fields empty, each field reports its own error in the same Validation.
        assertEquals(
            Validation(keyError = R.string.error_empty_space_key, nameError = R.string.error_empty_space_name),
            validator.validate(SpaceCreateRequest(key = "", name = ""))
        )
        // The 300-character key also holds spaces and lower case, yet only the length error is
        // reported for it. One error per field is returned, and length wins here over the
        // character rule.
        assertEquals(
            Validation(keyError = R.string.error_space_key_max_length, nameError = R.string.error_space_name_max_length),
            validator.validate(SpaceCreateRequest(key = "a b".repeat(100), name = "N".repeat(MAX_NAME_LENGTH + 1)))
        )
        // An underscore makes the key invalid. The valid name leaves nameError at its default.
        assertEquals(
            Validation(keyError = R.string.error_invalid_key),
            validator.validate(SpaceCreateRequest(key = "DOC_1", name = "Docs"))
        )
        // É is rejected in a key even though it is a letter.
        assertEquals(
            Validation(keyError = R.string.error_invalid_key),
            validator.validate(SpaceCreateRequest(key = "CAFÉ", name = "Docs"))
        )
    }
}
