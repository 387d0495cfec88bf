/*
 * Unchecked exception signalling that an account was not found, carrying only its message.
 */
package com.atlassian.mobilekit.module.authentication.error

class AccountNotFoundError(message: String) :
    RuntimeException(message)
