/*
 * PushRegistrationResult case for a failed registration, carrying the exception.
 */
package com.atlassian.android.confluence.core.push.provider

data class RegistrationFailure(
        val e: Exception
) : PushRegistrationResult()
