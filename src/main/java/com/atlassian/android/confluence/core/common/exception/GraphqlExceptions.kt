package com.atlassian.android.confluence.core.common.exception

/**
 * Reads extensions.statusCode from the first error; gives 1 when absent or non-numeric.
 */
fun GraphqlDataException.statusCode(): Int =
    if (errors.isEmpty()) {
        1 // generic error
    } else {
        (errors.first().customAttributes["extensions"] as Map<*, *>?)?.get("statusCode")?.toString()?.toIntOrNull() ?: 1
    }
