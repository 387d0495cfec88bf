/*
 * Shows a single root-page header row in a list: it builds a PageListItemView, binds it to the
 * fixed root page and hands clicks to the caller's callback.
 */
package com.atlassian.android.confluence.core.feature.tree.page

import android.view.View
import android.view.ViewGroup
import com.atlassian.android.confluence.core.common.ui.base.list.adapter.SingleItemAdapter
import com.atlassian.android.confluence.core.feature.pagetree.data.model.TreePage

class RootPageAdapter(private val rootPage: TreePage, onRootPageClicked: (View) -> Unit) : SingleItemAdapter<PageListItemView>() {

    init {
        setOnClickListener(onRootPageClicked)
    }

    override fun createView(parent: ViewGroup) = PageListItemView(parent.context)

    override fun bindView(view: PageListItemView) {
        view.bindRootHeader(rootPage)
    }

}
