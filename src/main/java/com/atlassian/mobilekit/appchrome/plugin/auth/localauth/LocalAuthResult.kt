package com.atlassian.mobilekit.appchrome.plugin.auth.localauth

/**
 * Represents all the possible results that can come from the local auth feature
 */
sealed class LocalAuthResult {
  /**
   * The local auth was completed and is all cool
   */
  object Proceed : LocalAuthResult()

  /**
   * The local auth was completed and didn't go so well
   */
  object Finish : LocalAuthResult()

  /**
   * In order to start the local auth, we must defer control to the main features
   * of the app so they can show the local auth component.
   */
  object StartLocalAuth : LocalAuthResult()
}
