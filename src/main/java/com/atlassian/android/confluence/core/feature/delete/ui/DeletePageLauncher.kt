/*
 * Screen-side actions: show the delete confirmation alert, and finish the activity.
 */
package com.atlassian.android.confluence.core.feature.delete.ui

interface DeletePageLauncher {

    fun showDeleteAlertBox()
    fun finishActivity()
}
