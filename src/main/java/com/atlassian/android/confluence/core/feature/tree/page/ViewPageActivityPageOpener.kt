/*
 * Opens a tree page by launching ViewPageActivity with an id-based request built from the page.
 */
package com.atlassian.android.confluence.core.feature.tree.page

import android.content.Context
import com.atlassian.android.confluence.core.common.external.android.activity.launchActivity
import com.atlassian.android.confluence.core.feature.pagetree.data.model.TreePage
import com.atlassian.android.confluence.core.feature.viewpage.ViewPageActivity
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.ui.request.ViewPageRequest

class ViewPageActivityPageOpener : PageOpener {

    override fun openPage(context: Context, page: TreePage) {
        // Only the page's id and title go into the request; its second argument is passed as null.
        context.launchActivity(
            ViewPageActivity.getIntent(context, page.run { ViewPageRequest.IdBasedRequest(id, null, title) })
        )
    }
}
