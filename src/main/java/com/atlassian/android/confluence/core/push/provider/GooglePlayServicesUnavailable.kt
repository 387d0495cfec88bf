package com.atlassian.android.confluence.core.push.provider

/**
 * Token fetch failure caused by Google Play services being unavailable.
 */
data class GooglePlayServicesUnavailable(
    val result: Unavailable
) : FCMTokenFetchFailure()
