/*
 * Implements PageOpener with an openPage that does nothing with the page.
 */
package com.atlassian.android.confluence.core.feature.tree.page

import android.content.Context
import com.atlassian.android.confluence.core.feature.pagetree.data.model.TreePage

class NoopPageOpener : PageOpener {

    override fun openPage(context: Context, page: TreePage) {
    }
}
