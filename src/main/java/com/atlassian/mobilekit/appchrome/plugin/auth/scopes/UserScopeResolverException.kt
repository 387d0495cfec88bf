/*
 * Unchecked exception; message and cause both default to null when omitted.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth.scopes

internal class UserScopeResolverException(message: String? = null, cause: Throwable? = null) : RuntimeException(message, cause)
