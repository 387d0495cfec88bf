/*
 * Receives the application from ConfluenceApp.onCreate, keeping startup work out of that class.
 */
package com.atlassian.android.confluence.core.app

interface ConfluenceAppDelegate {
  fun onCreate(application: ConfluenceApp)
}
