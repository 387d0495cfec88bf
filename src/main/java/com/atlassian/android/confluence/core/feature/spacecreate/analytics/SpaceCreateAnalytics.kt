/*
 * Holds the action, subject and attribute-name strings used by space-create analytics, and turns a
 * SpaceCreateEvent.Errors into a Failed analytics effect. toFailedEffect asks three private
 * helpers for a key code, a name code and a global code. Each helper returns 0 when the error is
 * not the kind it handles, so a Failed effect has nonzero values only in the fields that apply.
 */
package com.atlassian.android.confluence.core.feature.spacecreate.analytics

import com.atlassian.android.confluence.core.feature.spacecreate.R
import com.atlassian.android.confluence.core.feature.spacecreate.state.SpaceCreateAnalyticsEffect
import com.atlassian.android.confluence.core.feature.spacecreate.state.SpaceCreateEvent

const val ACTION_SUBJECT_ID_SPACE_NAME = "spaceNameText"

const val ACTION_SUBJECT_ID_SPACE_KEY = "spaceKeyText"

const val ACTION_SUBJECT_SPACE = "spaceCreate"

const val ACTION_SUBJECT_TEXT = "text"

const val ACTION_SUBJECT_BUTTON = "button"

const val ACTION_SUBJECT_ID_SPACE_SUBMIT = "spaceCreateSubmitButton"

const val ACTION_SUBJECT_ID_CREATE_A_SPACE = "createASpaceButton"

const val ACTION_SUBJECT_ID_EMPTY_SPACES = "emptySpacesPlusButton"

const val ACTION_FILLED = "filled"

const val ACTION_CLICKED = "clicked"

const val ACTION_COMPLETED = "success"

const val ACTION_FAILED = "failed"

const val ATTR_ERROR_CODE = "globalErrorCode"

const val ATTR_NAME_CODE = "nameFieldErrorCode"

const val ATTR_KEY_CODE = "keyFieldErrorCode"

/**
 * A Validation error fills only the key and name codes, and a HandledGlobally error fills only the
 * global code; for example, a Validation with keyError error_invalid_key and a null nameError
 * gives key 602, name 0, global 0.
 */
fun SpaceCreateEvent.Errors.toFailedEffect(): SpaceCreateAnalyticsEffect.Failed = SpaceCreateAnalyticsEffect.Failed(
    keyErrorCode = keyErrorCode(),
    nameErrorCode = nameErrorCode(),
    globalErrorCode = globalErrorCode()
)

private fun SpaceCreateEvent.Errors.keyErrorCode(): Int = when (this) {
    is SpaceCreateEvent.Errors.Validation -> {
        // The key error is matched by its string resource id, and any resource not listed here
        // becomes 609, so an unlisted key message still reports a nonzero code.
        when (keyError) {
            null -> 0
            R.string.error_empty_space_key -> SpaceCreateErrorCodes.EMPTY_KEY
            R.string.error_space_key_max_length -> SpaceCreateErrorCodes.KEY_TOO_LONG
            R.string.error_invalid_key -> SpaceCreateErrorCodes.INVALID_KEY
            R.string.error_duplicate_space -> SpaceCreateErrorCodes.DUPLICATE_SPACE
            else -> SpaceCreateErrorCodes.UNKNOWN_KEY_ERROR
        }
    }

    else -> 0
}

private fun SpaceCreateEvent.Errors.nameErrorCode(): Int = when (this) {
    is SpaceCreateEvent.Errors.Validation -> {
        // Name errors follow the same pattern, with 619 for any resource not listed.
        when (nameError) {
            null -> 0
            R.string.error_empty_space_name -> SpaceCreateErrorCodes.EMPTY_NAME
            R.string.error_space_name_max_length -> SpaceCreateErrorCodes.NAME_TOO_LONG
            else -> SpaceCreateErrorCodes.UNKNOWN_NAME_ERROR
        }
    }

    else -> 0
}

/**
 * The global code is the error's own code value, not one taken from SpaceCreateErrorCodes.
 */
private fun SpaceCreateEvent.Errors.globalErrorCode(): Int = when (this) {
    is SpaceCreateEvent.Errors.HandledGlobally -> error?.code ?: 0
    else -> 0
}
