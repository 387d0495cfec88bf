/*
 * Turns the anonymous tracker into a user tracker tied to the signed-in account and its site,
 * built once on first access.
 */
package com.atlassian.mobilekit.appchrome.plugin.analytics

import com.atlassian.mobilekit.appchrome.Provider
import com.atlassian.mobilekit.appchrome.plugin.auth.SignedInAuthAccountProvider
import com.atlassian.mobilekit.appchrome.plugin.auth.login.AuthSiteProvider
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianUserTracking
import com.atlassian.mobilekit.module.core.analytics.model.AtlassianAccountId
import com.atlassian.mobilekit.module.core.analytics.model.GASv3TenantIdentifier
import okhttp3.HttpUrl.Companion.toHttpUrl

class AtlassianSiteAnalyticsProvider(
  private val anonymousAnalytics: AtlassianAnonymousTracking,
  private val signedInAuthAccountProvider: SignedInAuthAccountProvider,
  private val authSiteProvider: AuthSiteProvider
) : Provider<AtlassianUserTracking> {

  override val provided: AtlassianUserTracking by lazy {
    val account = signedInAuthAccountProvider.get()
    val site = authSiteProvider.get()
    anonymousAnalytics.addUser(
      AtlassianAccountId(account.remoteId, account.profile.email.orEmpty()),
      site.url.toHttpUrl().host,
      GASv3TenantIdentifier.cloudId(authSiteProvider.get().cloudId)
    )
  }
}
