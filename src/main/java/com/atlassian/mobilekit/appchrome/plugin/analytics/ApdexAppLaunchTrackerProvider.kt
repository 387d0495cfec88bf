/*
 * Lazily builds a single ApdexAppLaunchTrackerImpl. The first read of provided records the cold
 * start and queues the lifecycle observer.
 */
package com.atlassian.mobilekit.appchrome.plugin.analytics

import com.atlassian.android.confluence.scopes.MainCoroutineScope
import com.atlassian.mobilekit.appchrome.Provider
import kotlinx.coroutines.CoroutineScope

class ApdexAppLaunchTrackerProvider(
  @MainCoroutineScope private val scope: CoroutineScope,
  private val tracker: SessionApdexTracker
) : Provider<ApdexAppLaunchTracker> {

  override val provided: ApdexAppLaunchTracker by lazy {
    ApdexAppLaunchTrackerImpl(scope, tracker)
  }
}
