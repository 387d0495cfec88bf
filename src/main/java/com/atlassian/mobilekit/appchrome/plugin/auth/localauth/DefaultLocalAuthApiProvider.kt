/*
 * Creates the local-auth module from the application, anonymous analytics tracking and product
 * details taken from the app's authentication configuration.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth.localauth

import android.app.Application
import com.atlassian.android.confluence.MobilekitConfiguration
import com.atlassian.mobilekit.appchrome.Provider
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.module.authentication.localauth.LocalAuthModuleApi
import com.atlassian.mobilekit.module.authentication.localauth.LocalAuthProductInfo
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking

class DefaultLocalAuthApiProvider(
  private val application: Application,
  private val anonymousTracking: AtlassianAnonymousTracking,
  private val config: MobilekitConfiguration,
  private val devicePolicyApi: DevicePolicyApi
) : Provider<LocalAuthModuleApi> {

  /**
   * This is a custom getter, so every read calls createModule again instead of returning a stored
   * module.
   */
  override val provided: LocalAuthModuleApi
    get() {
      // The product name and logo id are copied from config.authConfiguration into the product
      // info passed to createModule.
      val localAuthProductInfo = LocalAuthProductInfo(
          productName = config.authConfiguration.productName,
          productLogo = config.authConfiguration.logoId
      )
      return LocalAuthModuleApi.createModule(
          application,
          localAuthProductInfo,
          anonymousTracking
      )
    }
}
