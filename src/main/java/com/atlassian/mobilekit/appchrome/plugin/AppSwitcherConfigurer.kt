package com.atlassian.mobilekit.appchrome.plugin

import com.atlassian.mobilekit.appchrome.Configurer
import com.atlassian.mobilekit.appchrome.Provider
import com.atlassian.mobilekit.module.appswitcher.AppSwitcher

class AppSwitcherConfigurer(private val provider: Provider<AppSwitcher>) : Configurer {
  /**
   * Only the access matters here, so the returned switcher is deliberately discarded.
   */
  override fun configure() {
    // ensure the app switch module gets instantiated and initialized
    provider.provided
  }
}
