/*
 * Supplies a Configurer that takes an AppLockProvider; its configure step does no work.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth.localauth

import com.atlassian.mobilekit.appchrome.Configurer
import com.atlassian.mobilekit.module.authentication.localauth.ext.AppLockProvider

class AppLockProviderConfigurer(appLock: AppLockProvider) : Configurer {
    override fun configure() {
    }
}
