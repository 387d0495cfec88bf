/*
 * PushRegistrationResult case carrying the FCMTokenFetchFailure from token retrieval.
 */
package com.atlassian.android.confluence.core.push.provider

data class TokenRetrievalFailure(
        val failure: FCMTokenFetchFailure
) : PushRegistrationResult()
