/*
 * Moves stored auth state into the DataKit store, driven by a status number in
 * AuthInternalSettings that each call reads and advances. With no known status, it parses the
 * legacy auth file with lenient Gson and saves the result, or an empty state, to the DataStore
 * with its version. It then records the next status and deletes the legacy file. Later calls use
 * the status to move data to the secure store on API levels above M, to fall back to status 1 on M
 * or below, and to wait while running as an instant app.
 */
package com.atlassian.mobilekit.module.authentication.redux.storage

import android.os.Build
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents
import com.atlassian.mobilekit.module.authentication.redux.model.AuthState
import com.atlassian.mobilekit.module.authentication.redux.model.AuthStateImpl
import com.atlassian.mobilekit.module.authentication.settings.AuthInternalSettings
import com.atlassian.mobilekit.module.datakit.DatakitException
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import dagger.Lazy
import java.io.IOException
import java.io.InputStreamReader
import java.util.HashMap

/**
 * Responsible for migrating existing file to DataKit.
 */
class DataKitMigrator(
    private val authInternalSettings: AuthInternalSettings,
    private val authAnalytics: AuthAnalytics,
    private val dataStore: DataStore,
    private val authFileLazy: Lazy<AuthFile>
) : DataMigrator {

    override fun migrateDataIfNeeded() {
        when (authInternalSettings.getDataKitMigrationStatus()) {
            DATAKIT_MIGRATION_DONE -> {
                // On API level M or below, status 1 is final. Above it, the data moves to the
                // secure store and the status becomes 2.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) return
                dataStore.migrateDataToSecureStore()
                authInternalSettings.setKeyDatakitMigrationStatus(DATAKIT_SECURE_STORE_MIGRATION)
            }
            DATAKIT_SECURE_STORE_MIGRATION -> {
                // Status 2 found on API level M or below is set back to 1 without touching the
                // data.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) return
                authInternalSettings.setKeyDatakitMigrationStatus(DATAKIT_MIGRATION_DONE)
            }
            DATAKIT_INSTANT_APP_MIGRATION -> {
                // Instant apps stay at status 3. Once the app is no longer instant, it migrates
                // the same way as status 1.
                if (authInternalSettings.isInstantApp) return
                dataStore.migrateDataToSecureStore()
                authInternalSettings.setKeyDatakitMigrationStatus(DATAKIT_SECURE_STORE_MIGRATION)
            }
            else -> {
                // Any other status, such as an unset one, means the legacy file has not been
                // migrated yet.
                authAnalytics.trackEvent(GASAuthEvents.dataKitMigrationStarted)
                val result = migrateExistingAuthFile()
                val authState: AuthState
                if (result != null) {
                    setVersion(result.second)
                    authState = result.first
                } else {
                    // An unreadable or empty legacy file still yields a saved empty state, and
                    // setVersion maps version 0 to 1.
                    setVersion(0)
                    authState = getEmptyState()
                }
                try {
                    dataStore.save(authState)
                    authAnalytics.trackEvent(GASAuthEvents.dataKitMigrationSuccess)
                } catch (exception: DatakitException) {
                    authAnalytics.trackEvent(GASAuthEvents.dataKitMigrationFailed)
                    Sawyer.safe.e(TAG, exception, "DataKit Migration Failed")
                }
                // Instant app takes precedence over API level when picking the next status.
                val migrationStatus = when {
                    authInternalSettings.isInstantApp -> DATAKIT_INSTANT_APP_MIGRATION
                    Build.VERSION.SDK_INT <= Build.VERSION_CODES.M -> DATAKIT_MIGRATION_DONE
                    else -> DATAKIT_SECURE_STORE_MIGRATION
                }
                authInternalSettings.setKeyDatakitMigrationStatus(migrationStatus)
                deleteOldFile()
            }
        }
    }

    private fun setVersion(version: Int) {
        // A missing version (0) falls back to the current storage version
        dataStore.setVersion(if (version == 0) STORAGE_VERSION else version)
    }

    private fun migrateExistingAuthFile(): Pair<AuthState, Int>? {
        val authFile = authFileLazy.get()
        val inputStreamReader = try {
            val inputStream = authFile.openReadStream()
            InputStreamReader(inputStream)
        } catch (exception: IOException) {
            Sawyer.safe.e(TAG, exception, "Exception while reading the authFile")
            return null
        }

        return try {
            inputStreamReader.use {
                val gson = GsonBuilder().setLenient()
                        .registerTypeAdapter(AuthStateImpl::class.java, AuthStateInstanceCreator())
                        .create()
                val authState: AuthState? = gson.fromJson(it, AuthStateImpl::class.java)
                // Gson gives null for input that holds no JSON value, and that case is handled the
                // same way as a read failure.
                if (authState != null) authState to authFile.version else null
            }
        } catch (exception: IOException) {
            Sawyer.safe.e(TAG, exception, "Exception while reading the authFile")
            null
        } catch (exception: JsonParseException) {
            Sawyer.safe.e(TAG, exception, "Exception while parsing the authFile")
            null
        }
    }

    private fun deleteOldFile() {
        authFileLazy.get().delete()
    }

    private fun getEmptyState(): AuthState = AuthStateImpl(HashMap())

    companion object {
        private const val NAMESPACE: String = "com.atlassian.mobilekit.module.authentication.redux."
        private const val STORAGE_VERSION = 1
        const val DATAKIT_MIGRATION_DONE = 1
        const val DATAKIT_SECURE_STORE_MIGRATION = 2
        const val DATAKIT_INSTANT_APP_MIGRATION = 3
        private const val TAG = "DatakitMigrator"
    }
}
