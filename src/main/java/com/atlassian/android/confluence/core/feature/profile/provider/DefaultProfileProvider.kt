/*
 * Builds Profile models from the user profile query, offered both as an Rx Single and as a suspend
 * call. Both paths run the same query and the same toModel mapping; the suspend version awaits the
 * Single, so query errors are thrown to the coroutine.
 */
package com.atlassian.android.confluence.core.feature.profile.provider

import com.atlassian.mobilekit.module.directory.model.Profile
import com.atlassian.android.confluence.core.feature.profile.data.network.ApolloUserProfileClient

import io.reactivex.Single

import kotlinx.coroutines.rx2.await

class DefaultProfileProvider(
    private val apolloUserProfileClient: ApolloUserProfileClient
) : ProfileProvider {

    override fun fetchProfileFor(accountId: String): Single<Profile> {
        return apolloUserProfileClient.getUserForProfile(accountId).map { data ->
            data.toModel()
        }
    }

    override suspend fun fetchProfile(accountId: String): Profile {
        // await subscribes to the Single and suspends until it succeeds, throwing its error if it
        // fails.
        return apolloUserProfileClient.getUserForProfile(accountId).map { data ->
            data.toModel()
        }.await()
    }
}
