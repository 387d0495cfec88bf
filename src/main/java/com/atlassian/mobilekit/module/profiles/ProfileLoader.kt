/*
 * Fetches one profile by id on the given dispatcher and wraps the outcome in a Result. Each load
 * call creates a new fetcher from the factory, and get() waits for that fetcher's reply. A null
 * profile becomes an Error holding an IllegalStateException.
 */
package com.atlassian.mobilekit.module.profiles

import com.atlassian.mobilekit.model.Result
import com.atlassian.mobilekit.module.directory.model.Profile
import com.atlassian.mobilekit.module.profiles.model.ProfileFetcherFactory

import java.util.concurrent.ExecutionException

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.withContext

internal class ProfileLoader(
        private val factory: ProfileFetcherFactory,
        private val profileId: String,
        private val dispatcher: CoroutineContext) {

    suspend fun load(): Result<Profile> = withContext(dispatcher) {
        try {
            val profile: Profile? = factory
                    .createProfileFetcher()
                    .fetchProfile(profileId)
                    .get()
            if (profile != null) {
                Result.Success(profile)
            } else {
                Result.Error(IllegalStateException("Loaded profile is null"))
            }
        } catch (e: Exception) {
            // ExecutionException, InterruptedException and IllegalStateException are logged and
            // returned as Error; any other exception propagates to the caller.
            when (e) {
                is ExecutionException, is InterruptedException, is IllegalStateException -> {
                    e.printStackTrace()
                    Result.Error(e)
                }
                else -> throw e
            }
        }
    }

}
