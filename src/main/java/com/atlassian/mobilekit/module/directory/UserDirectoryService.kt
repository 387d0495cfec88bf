/*
 * Looks up one user's profile by id and returns it through a Future.
 */
package com.atlassian.mobilekit.module.directory

import com.atlassian.mobilekit.module.directory.model.Profile
import java.util.concurrent.Future

interface UserDirectoryService {
    fun getUser(userId: String): Future<Profile>
}
