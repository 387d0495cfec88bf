/*
 * Implements Configurer and takes an ApdexAppLaunchTracker as its constructor argument.
 */
package com.atlassian.mobilekit.appchrome.plugin.analytics

import com.atlassian.mobilekit.appchrome.Configurer

class ApdexAppLaunchTrackerConfigurer(tracker: ApdexAppLaunchTracker) : Configurer {
  override fun configure() {
  }
}
