package com.atlassian.android.confluence.core.feature.profile.data.network

import com.atlassian.android.confluence.core.feature.profile.UserProfileQuery

import io.reactivex.Single

/**
 * Network access to the user profile query, returned as an Rx Single.
 */
interface ApolloUserProfileClient {
    /**
     * Fetch [UserProfileQuery]
     *
     * @param accountId Unique account identifier to fetch details for.
     */
    fun getUserForProfile(accountId: String): Single<UserProfileQuery.Data>
}
