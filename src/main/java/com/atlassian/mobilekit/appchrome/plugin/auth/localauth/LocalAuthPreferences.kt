/*
 * Declares the single read-write flag that records whether local auth is turned on.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth.localauth

interface LocalAuthPreferences {
  var enabled: Boolean
}
