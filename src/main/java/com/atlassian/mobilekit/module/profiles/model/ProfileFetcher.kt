/*
 * Presents fetching one user's profile as a Future. getFrom adapts a UserDirectoryService by
 * forwarding each requested id to its getUser call.
 */
package com.atlassian.mobilekit.module.profiles.model

import com.atlassian.mobilekit.module.directory.UserDirectoryService
import com.atlassian.mobilekit.module.directory.model.Profile
import java.util.concurrent.Future

interface ProfileFetcher {
    fun fetchProfile(profileId: String): Future<Profile>

    companion object {
        fun getFrom(userDirectoryService: UserDirectoryService): ProfileFetcher = object : ProfileFetcher {
            override fun fetchProfile(profileId: String): Future<Profile> = userDirectoryService.getUser(profileId)
        }
    }
}
