/*
 * Adapts the Single-based profile provider to the Future that ProfileFetcher expects; toFuture
 * subscribes when the Future is created, and get() blocks until the profile arrives or rethrows
 * its error.
 */
package com.atlassian.android.confluence.core.feature.profile.provider

import com.atlassian.mobilekit.module.directory.model.Profile
import com.atlassian.mobilekit.module.profiles.model.ProfileFetcher

import java.util.concurrent.Future

class DefaultProfileFetcher(
    private val profileProvider: ProfileProvider
) : ProfileFetcher {
    override fun fetchProfile(profileId: String): Future<Profile> {
        return profileProvider.fetchProfileFor(profileId).toFuture()
    }
}

const val TAG = "DefaultProfileFetcher"
