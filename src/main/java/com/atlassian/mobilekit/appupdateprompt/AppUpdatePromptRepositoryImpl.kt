/*
 * Keeps the acknowledgement flag and both parts of the environment in a preference store. The
 * update state lives only in memory and starts as environment mismatch.
 */
package com.atlassian.mobilekit.appupdateprompt

import com.atlassian.mobilekit.module.datakit.Key
import com.atlassian.mobilekit.module.datakit.PreferenceStore
import com.atlassian.mobilekit.module.datakit.preferencestore.preferenceStoreDelegate

import javax.inject.Inject

private val acknowledgeRestrictionsKey = Key("aup_acknowledgeRestrictionsKey", Boolean::class)
private val appVersionKey = Key("aup_appVersion", Int::class)
private val osVersionKey = Key("aup_osVersion", Int::class)

internal class AppUpdatePromptRepositoryImpl @Inject constructor(store: PreferenceStore) : AppUpdatePromptRepository {
    private var appVersion: Int? by preferenceStoreDelegate(appVersionKey, store)
    private var osVersion: Int? by preferenceStoreDelegate(osVersionKey, store)

    // This value is not persisted, so each new instance begins at ENVIRONMENT_MISMATCH.
    override var state = AppUpdateState.ENVIRONMENT_MISMATCH
    override var acknowledgedRestrictions: Boolean by preferenceStoreDelegate(acknowledgeRestrictionsKey, store, false)
    override var environment: AppUpdateEnvironment?
        get() {
            val appVersion = appVersion
            val osVersion = osVersion
            // An environment is returned only when both versions are stored; for example, app
            // version 42 with no OS version reads as null.
            return if (appVersion != null && osVersion != null) {
                AppUpdateEnvironment(appVersion, osVersion)
            } else {
                null
            }
        }
        set(value) {
            // Setting null clears both stored versions.
            appVersion = value?.versionCode
            osVersion = value?.osVersion
        }
}
