package com.atlassian.mobilekit.appchrome.plugin.analytics

import com.atlassian.android.confluence.AppSessionTracker

interface SessionApdexTracker : AppSessionTracker {
  /**
   * Cancels tracking of the given event.
   * Params:
   *  eventName - Name of the event that was started
   */
  fun cancel(eventName: String)
  /**
   * Begins timing eventName; stop or cancel with the same name ends it.
   */
  fun start(eventName: String)
  fun stop(eventName: String, key: String?, attributes: Map<String, Any>)
  /**
   *  Stops the cold app initialization event.
   * Params:
   *  attributes - additional event attributes
   */
  fun stopAppColdInit(key: String, attributes: Map<String, Any>)
}
