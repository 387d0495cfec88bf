/*
 * Attaches the signed-in account to the anonymous tracker to produce a user tracker with no site
 * or tenant details, created once on first access.
 */
package com.atlassian.mobilekit.appchrome.plugin.analytics

import com.atlassian.mobilekit.appchrome.Provider
import com.atlassian.mobilekit.appchrome.plugin.auth.SignedInAuthAccountProvider
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianUserTracking
import com.atlassian.mobilekit.module.core.analytics.model.AtlassianAccountId

class AtlassianUserAnalyticsProvider(
  private val anonymousAnalytics: AtlassianAnonymousTracking,
  private val signedInAuthAccountProvider: SignedInAuthAccountProvider
) : Provider<AtlassianUserTracking> {

  override val provided: AtlassianUserTracking by lazy {
    val account = signedInAuthAccountProvider.get()
    // The email falls back to an empty string when the profile has none, so the account id can
    // still be built from the remote id.
    anonymousAnalytics.addUser(AtlassianAccountId(account.remoteId, account.profile.email.orEmpty()))
  }
}
