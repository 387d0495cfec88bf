/*
 * Decides whether local auth applies from four inputs: the caller's coroutine context, the current
 * account and site, the user's preference, and the device policy's enforcement flag.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth.localauth

import com.atlassian.mobilekit.appchrome.plugin.auth.login.LoginStateStore
import com.atlassian.mobilekit.appchrome.resolver.Requester
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import kotlin.coroutines.CoroutineContext

class DefaultLocalAuthEnabledProvider(
  private val localAuthPreferences: LocalAuthPreferences,
  private val loginStateStore: LoginStateStore,
  private val devicePolicyApi: DevicePolicyApi
) : LocalAuthEnabledProvider {

  override fun isLocalAuthEnabled(context: CoroutineContext?) =
      if (context != null && context[Requester.Key] != Requester.Activity) {
        false
      } else if (loginStateStore.currentAccountId == null ||
          loginStateStore.currentSiteId == null ||
          !(localAuthPreferences.enabled || devicePolicyApi.enforceLocalAuth)) {
        // This branch means there is no current account or site, or neither flag is set. For
        // example, enforceLocalAuth true with the preference false still gives true.
        false
      } else {
        true
      }
}
