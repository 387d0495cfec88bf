/*
 * Runtime exception that requires a message and exposes it as non-null.
 */
package com.atlassian.android.confluence.core.common.error

class AuthorizationFailedException(override val message: String) : RuntimeException(message)
