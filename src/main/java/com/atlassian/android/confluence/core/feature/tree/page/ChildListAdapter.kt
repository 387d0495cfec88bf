/*
 * Binds TreePage items to PageListItemView rows and sends item clicks to the constructor callback.
 * highlightView only records a position, and the fade starts when that row is next bound.
 */
package com.atlassian.android.confluence.core.feature.tree.page

import android.view.ViewGroup
import com.atlassian.android.confluence.core.common.ui.base.list.adapter.SingleTypeAdapter
import com.atlassian.android.confluence.core.feature.pagetree.data.model.TreePage

private const val NO_HIGHLIGHT_POSITION = -1

class ChildListAdapter(onPageClicked: (TreePage) -> Unit) : SingleTypeAdapter<TreePage, PageListItemView>() {

    private var positionToHighlight: Int = NO_HIGHLIGHT_POSITION

    init {
        setOnItemClickListener { _, page, _ ->
            onPageClicked(page)
        }
    }

    override fun createView(parent: ViewGroup, viewType: Int) = PageListItemView(context = parent.context)

    override fun bindView(view: PageListItemView, position: Int) {
        val page = getItemAt(position)

        view.bindPage(page)

        // The request is cleared after one use. A later rebind of the same position, for example
        // after scrolling, then stops any fade still running on the recycled view instead of
        // starting it again.
        if (positionToHighlight == position) {
            view.highlight()
            positionToHighlight = NO_HIGHLIGHT_POSITION
        } else if (view.isHighlighted()) {
            view.removeHighlight()
        }
    }

    fun highlightView(position: Int) {
        positionToHighlight = position
    }
}
