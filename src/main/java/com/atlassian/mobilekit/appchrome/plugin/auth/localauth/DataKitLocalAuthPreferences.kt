/*
 * Stores the local-auth on/off flag in a shared preference store through a property delegate, so
 * every read or write of enabled goes to the store under one key.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth.localauth

import com.atlassian.mobilekit.module.datakit.Key
import com.atlassian.mobilekit.module.datakit.preferencestore.SharedPreferenceStore
import com.atlassian.mobilekit.module.datakit.preferencestore.preferenceStoreDelegate

data class DataKitLocalAuthPreferences(
  private val store: SharedPreferenceStore
) : LocalAuthPreferences {

  override var enabled: Boolean by preferenceStoreDelegate(
    localAuthEnabled,
    store,
    false
  )

  private companion object {
    // Boolean::class.javaObjectType is the boxed java.lang.Boolean class, not the primitive
    // boolean type.
    val localAuthEnabled = Key("localAuthEnabled", Boolean::class.javaObjectType)
  }
}
