package com.atlassian.android.confluence.core.common.exception

import com.atlassian.android.confluence.core.common.error.ErrorCodes

/**
 * Reads extensions.statusCode from the first error; gives UNKNOWN_ERROR when absent or non-numeric.
 */
fun GraphqlDataException.statusCode(): Int =
    if (errors.isEmpty()) {
        ErrorCodes.UNKNOWN_ERROR
    } else {
        (errors.first().customAttributes["extensions"] as Map<*, *>?)?.get("statusCode")?.toString()?.toIntOrNull() ?: ErrorCodes.UNKNOWN_ERROR
    }
