/*
 * Supplies a LocalAuthPreferences backed by a SharedPreferenceStore for the application.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth.localauth

import android.app.Application
import com.atlassian.mobilekit.appchrome.Provider
import com.atlassian.mobilekit.module.datakit.preferencestore.SharedPreferenceStore

class LocalAuthPreferenceProvider(application: Application) : Provider<LocalAuthPreferences> {

  /**
   * lazy builds the store on the first read and returns that same instance on later reads.
   */
  override val provided: LocalAuthPreferences by lazy {
    DataKitLocalAuthPreferences(SharedPreferenceStore(application))
  }
}
