package com.atlassian.mobilekit.module.authentication.settings

import android.content.Context
import com.google.android.instantapps.InstantApps
import com.atlassian.mobilekit.module.datakit.Key
import com.atlassian.mobilekit.module.datakit.preferencestore.SharedPreferenceStore

/**
 * Internal auth flags kept in one preference file; each getter returns a fixed default when its
 * key was never stored.
 */
open class AuthInternalSettings(val context: Context) {

    private val preferenceStore = SharedPreferenceStore(context, PREF_FILE_NAME, false)

    /**
     * This flag tells if the refresh token job has been scheduled.
     */
    open var refreshTokenJobScheduledFlag: Boolean
        get() {
            // An unset flag reads as false, so a fresh install reports the job as not scheduled.
            return preferenceStore.get(KEY_REFRESH_TOKEN_JOB_SCHEDULED_FLAG) ?: false
        }
        set(value) {
            preferenceStore.put(KEY_REFRESH_TOKEN_JOB_SCHEDULED_FLAG, value)
        }

    /**
     * This flag tells if the site tracker job has been scheduled, defaulting to false when not stored.
     */
    open var siteTrackerJobScheduledFlag: Boolean
        get() {
            return preferenceStore.get(KEY_SITE_TRACKER_JOB_SCHEDULED_FLAG) ?: false
        }
        set(value) {
            preferenceStore.put(KEY_SITE_TRACKER_JOB_SCHEDULED_FLAG, value)
        }

    /**
     * This flag tells if the join site tracker job has been scheduled, defaulting to false when not stored.
     */
    open var joinSiteTrackerJobScheduledFlag: Boolean
        get() {
            return preferenceStore.get(KEY_JOIN_SITE_TRACKER_JOB_SCHEDULED_FLAG) ?: false
        }
        set(value) {
            preferenceStore.put(KEY_JOIN_SITE_TRACKER_JOB_SCHEDULED_FLAG, value)
        }

    /**
     * This method sets the datakit migration status.
     */
    open fun setKeyDatakitMigrationStatus(value: Int) {
        // Stored as a raw Int; this class gives no meaning to particular values.
        preferenceStore.put(KEY_DATAKIT_MIGRATION_STATUS, value)
    }

    /**
     * This method returns the datakit migration status, 0 when not stored.
     */
    open val isInstantApp: Boolean
        get() = InstantApps.isInstantApp(context)

    open fun getDataKitMigrationStatus(): Int {
        return preferenceStore.get(KEY_DATAKIT_MIGRATION_STATUS) ?: 0
    }

    /**
     * Returns false until a value has been stored under this key.
     */
    open fun shouldUseFileStore(): Boolean {
        return preferenceStore.get(KEY_DATAKIT_USE_FILE_STORE) ?: false
    }

    /**
     * This method sets whether the datakit file store should be used with a file suffix.
     */
    open fun setUseFileStoreWithSuffix(useFileStoreWithSuffix: Boolean) {
        preferenceStore.put(KEY_DATAKIT_USE_FILE_STORE_WITH_SUFFIX, useFileStoreWithSuffix)
    }

    /**
     * Returns false until setUseFileStoreWithSuffix has stored a value.
     */
    open fun shouldUseFileStoreWithSuffix(): Boolean {
        return preferenceStore.get(KEY_DATAKIT_USE_FILE_STORE_WITH_SUFFIX) ?: false
    }

    companion object {
        private const val PREF_FILE_NAME = "com.atlassian.mobilekit.module.authentication.settings"
        /**
         * Key strings are what is persisted; changing one makes values already written under it
         * unreadable.
         */
        private val KEY_REFRESH_TOKEN_JOB_SCHEDULED_FLAG: Key<Boolean> = Key(
                "KEY_REFRESH_TOKEN_JOB_SCHEDULED_FLAG",
                Boolean::class)
        private val KEY_SITE_TRACKER_JOB_SCHEDULED_FLAG: Key<Boolean> = Key(
                "KEY_SITE_TRACKER_JOB_SCHEDULED_FLAG",
                Boolean::class)
        private val KEY_JOIN_SITE_TRACKER_JOB_SCHEDULED_FLAG: Key<Boolean> = Key(
                "KEY_JOIN_SITE_TRACKER_JOB_SCHEDULED_FLAG",
                Boolean::class)
        private val KEY_DATAKIT_MIGRATION_STATUS: Key<Int> = Key(
                "KEY_DATAKIT_MIGRATION_STATUS",
                Int::class)
        /**
         * The property name and the stored string differ; existing data is read under the string,
         * so keep it as is.
         */
        private val KEY_DATAKIT_USE_FILE_STORE: Key<Boolean> = Key(
                "KEY_DATAKIT_STABILITY_EXCEPTIONS_COUNT",
                Boolean::class)
        private val KEY_DATAKIT_USE_FILE_STORE_WITH_SUFFIX: Key<Boolean> = Key(
            "KEY_DATAKIT_USE_FILE_STORE_WITH_SUFFIX",
            Boolean::class)
    }
}
