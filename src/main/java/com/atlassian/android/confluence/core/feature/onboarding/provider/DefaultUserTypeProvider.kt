/*
 * Sorts the user into a UserType by their space counts. A favourited or watched space marks an
 * existing user to an existing site. Other spaces alone mark a new user.
 */
package com.atlassian.android.confluence.core.feature.onboarding.provider

import com.atlassian.android.confluence.core.feature.onboarding.network.SpacesCountClient
import kotlinx.coroutines.rx2.await

class DefaultUserTypeProvider(
    private val spacesCountClient: SpacesCountClient
) : OnBoardingUserTypeProvider {
    override suspend fun getUserType(): UserType =
        spacesCountClient.getSpacesCount().map {
            // The checks run in order and null counts are taken as zero, e.g. favorite 0, watching
            // null and spaces 3 give NewUserToExistingSite.
            when {
                (it.favorite?.count ?: 0) > 0 -> UserType.ExistingUserToExistingSite
                (it.watching?.count ?: 0) > 0 -> UserType.ExistingUserToExistingSite
                (it.spaces?.count ?: 0) > 0 -> UserType.NewUserToExistingSite
                else -> UserType.NewUserToNewSite
            }
        }.await()
}
