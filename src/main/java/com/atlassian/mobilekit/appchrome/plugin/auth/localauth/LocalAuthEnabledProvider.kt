package com.atlassian.mobilekit.appchrome.plugin.auth.localauth

import kotlin.coroutines.CoroutineContext

/**
 * The context defaults to null, and DefaultLocalAuthEnabledProvider then skips its Requester
 * check.
 */
interface LocalAuthEnabledProvider {
  /**
   * Determine whether local auth is enabled
   *
   * @param context The coroutine context associated with the execution context of the local auth
   * check
   * @return true the check determines that local auth is enabled, false otherwise
   */
  fun isLocalAuthEnabled(context: CoroutineContext? = null): Boolean
}
