/*
 * A contract for showing an activity's app bar; DefaultTreeAppBarHandle expands it.
 */
package com.atlassian.android.confluence.core.feature.tree

import android.app.Activity

interface TreeAppBarHandle {
    fun showAppBar(activity: Activity)
}
