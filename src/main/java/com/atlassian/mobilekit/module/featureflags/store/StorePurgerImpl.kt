/*
 * Deletes files in the app's shared_prefs directory that pass `removeExpiredStoreFilter` and have
 * not been modified for 30 days or more, logging each removal.
 */
package com.atlassian.mobilekit.module.featureflags.store

import android.content.Context
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import java.io.File
import java.util.concurrent.TimeUnit

internal class StorePurgerImpl(private val preferencesDirectory: File) {

    constructor(context: Context) : this(File(context.applicationInfo.dataDir, "shared_prefs"))

    fun removeExpiredStore() {
        val now = System.currentTimeMillis()
        // If the directory is missing or is not a directory, nothing is deleted.
        if (preferencesDirectory.exists() && preferencesDirectory.isDirectory) {
            // `listFiles` returns null on an I/O error, which the safe call turns into no work.
            preferencesDirectory.listFiles(removeExpiredStoreFilter)?.forEach {
                if (it.expired(now)) {
                    it.delete()
                    Sawyer.safe.d("FeatureFlagClient", "Feature flag store '%s' expired, removing file.", it.toString())
                }
            }
        }
    }

    /**
     * Because the check uses >=, a file last modified exactly 30 days (2,592,000,000 ms) ago is
     * already expired.
     */
    private fun File.expired(now: Long) = now - lastModified() >= expirationTimeMillis

    companion object {
        private val expirationTimeMillis = TimeUnit.DAYS.toMillis(30)
    }
}
