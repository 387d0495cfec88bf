/*
 * Opens the editor to create a new page, wrapping either a space key or the parent page's id in an
 * edit request and launching the editor activity from the given context.
 */
package com.atlassian.android.confluence.core.feature.tree.page

import android.content.Context
import com.atlassian.android.confluence.core.common.external.android.activity.launchActivity
import com.atlassian.android.confluence.core.feature.editors.EditorActivity
import com.atlassian.android.confluence.core.feature.editpage.EditPageRequest
import com.atlassian.android.confluence.core.feature.pagetree.data.model.TreePage

class DefaultCreatePageOpener : CreatePageOpener {

    override fun openCreatePageUnderSpace(context: Context, spaceKey: String) {
        // Only the space key is passed here; this request carries no parent page id.
        val intent = EditorActivity.getIntent(context, EditPageRequest.CreateInSpaceRequest(spaceKey))
        context.launchActivity(intent)
    }

    override fun openCreatePageUnderPage(context: Context, parent: TreePage) {
        val intent = EditorActivity.getIntent(context, EditPageRequest.CreateWithParentPageRequest(parent.id))
        context.launchActivity(intent)
    }
}
