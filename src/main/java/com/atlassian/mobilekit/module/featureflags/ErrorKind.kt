/*
 * Enumerates failure categories: missing flag, wrong type, exception, missing reason.
 */
package com.atlassian.mobilekit.module.featureflags

enum class ErrorKind {
    FLAG_NOT_FOUND,
    WRONG_TYPE,
    EXCEPTION,
    EVALUATION_REASON_NOT_FOUND
}
