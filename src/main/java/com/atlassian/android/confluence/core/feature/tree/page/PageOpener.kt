/*
 * Opens a tree page with a Context; the page list calls it for taps on leaf pages and on the root
 * header.
 */
package com.atlassian.android.confluence.core.feature.tree.page

import android.content.Context
import com.atlassian.android.confluence.core.feature.pagetree.data.model.TreePage

interface PageOpener {
    fun openPage(context: Context, page: TreePage)
}
