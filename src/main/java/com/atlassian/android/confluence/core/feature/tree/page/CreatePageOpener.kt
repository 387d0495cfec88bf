/*
 * Contract for starting page creation either at a space's top level, by space key, or beneath an
 * existing tree page.
 */
package com.atlassian.android.confluence.core.feature.tree.page

import android.content.Context
import com.atlassian.android.confluence.core.feature.pagetree.data.model.TreePage

interface CreatePageOpener {
    fun openCreatePageUnderSpace(context: Context, spaceKey: String)
    fun openCreatePageUnderPage(context: Context, parent: TreePage)
}
