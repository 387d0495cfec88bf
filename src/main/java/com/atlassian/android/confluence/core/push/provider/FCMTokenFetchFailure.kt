/*
 * Sealed base of token-fetch failures, which register turns into TokenRetrievalFailure.
 */
package com.atlassian.android.confluence.core.push.provider

sealed class FCMTokenFetchFailure : FirebaseTokenResult()
