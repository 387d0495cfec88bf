/*
 * Shows the tree screen's app bar by finding the title_abl AppBarLayout in the given activity and
 * expanding it.
 */
package com.atlassian.android.confluence.core.feature.tree

import android.app.Activity
import com.atlassian.android.confluence.core.feature.treeviewer.R
import com.google.android.material.appbar.AppBarLayout

class DefaultTreeAppBarHandle : TreeAppBarHandle {

    override fun showAppBar(activity: Activity) {
        activity.findViewById<AppBarLayout>(R.id.title_abl).setExpanded(true)
    }
}
