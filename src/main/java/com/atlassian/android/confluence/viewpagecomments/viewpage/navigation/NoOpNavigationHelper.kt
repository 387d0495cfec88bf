/*
 * Implements NavigationHelper by only logging a debug message for each request, so requests are
 * accepted but nothing navigates.
 */
package com.atlassian.android.confluence.viewpagecomments.viewpage.navigation

import com.atlassian.mobilekit.infrastructure.logging.Sawyer

class NoOpNavigationHelper : NavigationHelper {

    override fun requestNavigationTo(destination: String) {
        Sawyer.unsafe.d(TAG, "::requestNavigationTo() noop")
    }

    companion object {
        private const val TAG = "NoOpNavigationHelper"
    }
}
