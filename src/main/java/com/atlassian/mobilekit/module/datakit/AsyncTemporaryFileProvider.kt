/*
 * Suspending way to get a temporary file for a key, with an expiration, wrapped in a Result.
 */
package com.atlassian.mobilekit.module.datakit

import com.atlassian.mobilekit.model.Result
import java.io.File

interface AsyncTemporaryFileProvider {
    suspend fun <T> makeTemporaryFileAsync(key: AbsKey<T>, fileName: String, expiration: Expiration = Expiration.default): Result<File>
}
