/*
 * Unchecked exception whose message and cause are both optional and default to null.
 */
package com.atlassian.android.confluence.core.common.exception

class GraphqlErrorException(
    message: String? = null,
    cause: Throwable? = null
) : RuntimeException(message, cause)
