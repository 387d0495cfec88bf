/*
 * Declares a single initialization hook that takes no arguments and returns nothing.
 */
package com.atlassian.android.confluence.core.app

interface ApplicationInitializer {
  fun init()
}
