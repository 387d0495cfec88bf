/*
 * Unchecked error thrown when stored auth state bytes cannot be mapped back.
 */
package com.atlassian.mobilekit.module.authentication.redux.storage

open class AuthStateJsonMappingException(message: String, cause: Throwable?) : RuntimeException(message, cause)
