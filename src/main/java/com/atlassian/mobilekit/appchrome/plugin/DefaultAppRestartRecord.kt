/*
 * Persists the app restart record in a shared preference store so update prompt state survives
 * restarts. The environment is stored as separate app and OS version entries and rebuilt from them
 * on read.
 */
package com.atlassian.mobilekit.appchrome.plugin

import android.app.Application
import com.atlassian.mobilekit.appupdateprompt.AppUpdateEnvironment
import com.atlassian.mobilekit.module.datakit.Key
import com.atlassian.mobilekit.module.datakit.preferencestore.preferenceStoreDelegate
import com.atlassian.mobilekit.module.datakit.preferencestore.SharedPreferenceStore

internal class DefaultAppRestartRecord(private val application: Application) : AppRestartRecord {

  /**
   * Lazy, so the store is only built when a property is first read or written.
   */
  private val store by lazy { SharedPreferenceStore(context = application) }

  override var lastUpdateRequiredState by preferenceStoreDelegate(lastUpdateRequiredStateKey, store)
  override var lastUpdateRestrictedState by preferenceStoreDelegate(lastUpdateRestrictedStateKey, store)
  private var appVersion by preferenceStoreDelegate(appVersionKey, store)
  private var osVersion by preferenceStoreDelegate(osVersionKey, store)

  override var environment: AppUpdateEnvironment?
    get() {
      val os = osVersion
      val app = appVersion
      return when {
        // If either version is missing the result is null, so a partial record never builds an
        // environment.
        os == null || app == null -> null
        else -> AppUpdateEnvironment(
          versionCode = app,
          osVersion = os
        )
      }
    }
    set(value) {
      // Both versions are written from the same value, keeping the pair in step with the getter.
      appVersion = value?.versionCode
      osVersion = value?.osVersion
    }

  private companion object {
    val lastUpdateRequiredStateKey = Key("lastUpdatedRequiredState", Boolean::class.javaObjectType)
    val lastUpdateRestrictedStateKey = Key("lastUpdateRestrictedState", Boolean::class.javaObjectType)
    val appVersionKey = Key("AppRestartRecord_appVersion", Int::class.javaObjectType)
    val osVersionKey = Key("AppRestartRecord_osVersion", Int::class.javaObjectType)
  }
}
