/*
 * Launches the activities that view-page navigation can lead to, each started from the caller's
 * Activity. The targets are another page through ViewPageActivity, an external app for a URL, or
 * the deep-link dispatcher. The class holds no state, so each call is independent.
 */
package com.atlassian.android.confluence.core.feature.viewpage.navigation.ui

import android.app.Activity
import android.net.Uri
import com.atlassian.android.confluence.core.common.external.android.activity.launchActivity
import com.atlassian.android.confluence.core.common.internal.deeplink.DeepLinkDispatchActivity
import com.atlassian.android.confluence.core.common.util.android.IntentUtils
import com.atlassian.android.confluence.core.feature.viewpage.ViewPageActivity
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.ui.request.ViewPageRequest

class NavigationDelegate {

    fun openViewPage(
        activity: Activity,
        request: ViewPageRequest
    ) {
        activity.launchActivity(
            ViewPageActivity.getIntent(activity, request)
        )
    }

    fun openDefaultApp(
        activity: Activity,
        url: String
    ) {
        // The helper gets the parsed URL, this app's package name and the package manager. It may
        // return no intent, and then nothing is launched.
        IntentUtils.openWithAnotherApp(Uri.parse(url), "com.atlassian.android.confluence.core", activity.packageManager)
            ?.let {
                activity.launchActivity(it)
            }
    }

    fun offerToSwitchInstance(
        activity: Activity,
        url: String
    ) {
        // This builds the same intent as openShortLink: the URL goes to DeepLinkDispatchActivity
        // without a back stack.
        activity.launchActivity(
            DeepLinkDispatchActivity.getIntent(activity, Uri.parse(url), includeBackStack = false)
        )
    }

    fun openShortLink(
        activity: Activity,
        url: String
    ) {
        activity.launchActivity(
            DeepLinkDispatchActivity.getIntent(activity, Uri.parse(url), includeBackStack = false)
        )
    }
}
