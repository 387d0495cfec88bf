/*
 * Builds an AppLockProvider from the application, the local-auth module, the prompt info and a
 * lifecycle. An anonymous LocalAuthExtProvider connects the injected enabled-check and prompt info
 * to the callbacks that AppLockProvider calls.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth.localauth

import android.app.Application
import androidx.lifecycle.Lifecycle
import com.atlassian.mobilekit.appchrome.Provider
import com.atlassian.mobilekit.module.authentication.localauth.LocalAuthModuleApi
import com.atlassian.mobilekit.module.authentication.localauth.LocalAuthPromptInfo
import com.atlassian.mobilekit.module.authentication.localauth.ext.AppLockProvider
import com.atlassian.mobilekit.module.authentication.localauth.ext.LocalAuthExtProvider

class DefaultAppLockProviderProvider(
  private val application: Application,
  private val localAuth: LocalAuthModuleApi,
  private val localAuthPromptInfo: LocalAuthPromptInfo,
  private val localAuthEnabledProvider: LocalAuthEnabledProvider,
  private val unsafeProcessLifecycleRegistry: Lifecycle
) : Provider<AppLockProvider> {

  /**
   * This is a custom getter, so each read of provided builds a new AppLockProvider and a new
   * callback object.
   */
  override val provided
    get() = AppLockProvider(
        application,
        localAuth,
        object : LocalAuthExtProvider {
          // With a null context, DefaultLocalAuthEnabledProvider skips its Requester test. It then
          // decides only from the login state, the preference and the device policy.
          override fun localAuthEnabled(): Boolean = localAuthEnabledProvider.isLocalAuthEnabled(null)

          override fun localAuthPromptInfo(): LocalAuthPromptInfo {
            return localAuthPromptInfo
          }
        },
        unsafeProcessLifecycleRegistry
    )
}
