/*
 * Declares a callback that is given each new startup state as it is reached.
 */
package com.atlassian.android.confluence.core.app

interface ConfluenceAppInitDelegate {
  fun onNewInitState(state: ConfluenceAppInitState)
}
