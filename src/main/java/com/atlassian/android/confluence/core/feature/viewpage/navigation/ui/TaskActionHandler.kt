/*
 * Passes UPDATE_TASK links to the TaskPresenter as task changes. Links with any other action are
 * not claimed.
 */
package com.atlassian.android.confluence.core.feature.viewpage.navigation.ui

import com.atlassian.android.confluence.core.feature.viewpage.task.ui.TaskPresenter
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.NavigationActionHandler
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.provider.model.ContentLink
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.provider.model.LinkAction

class TaskActionHandler(
    private val taskPresenter: TaskPresenter
) : NavigationActionHandler {
    override fun handle(contentLink: ContentLink, destination: String): Boolean {
        if (contentLink.action == LinkAction.UPDATE_TASK) {
            // A null task is skipped, but the link is still reported as handled, because the
            // return of true below does not depend on it.
            contentLink.task?.let {
                taskPresenter.taskChanged(it)
            }
            return true
        }
        return false
    }
}
