/*
 * Renders the single header row above the page tree list and, when enabled at construction, shows
 * a root-level create-page button that sends CreateRootPageClicked to the supplied dispatcher.
 * createView inflates the layout and keeps its binding, which bindView then reads, so createView
 * must run before bindView.
 */
package com.atlassian.android.confluence.core.feature.tree.pagetree.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.atlassian.android.confluence.core.common.ui.base.list.adapter.SingleItemAdapter
import com.atlassian.android.confluence.core.feature.tree.pagetree.state.MultilevelPageTreeEvent
import com.atlassian.android.confluence.core.feature.treeviewer.databinding.PageTreeNodePagesHeaderBinding

class PageHeaderAdapter(
    private val createRootPageVisible: Boolean,
    private val eventDispatcher: (MultilevelPageTreeEvent) -> Unit
) : SingleItemAdapter<View>() {

    private lateinit var binding: PageTreeNodePagesHeaderBinding

    override fun createView(parent: ViewGroup): View {
        binding =
            PageTreeNodePagesHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return binding.root
    }

    override fun bindView(view: View) {
        if (createRootPageVisible) {
            binding.rootCreatePageButton.visibility = View.VISIBLE
            binding.rootCreatePageButton.setOnClickListener {
                eventDispatcher(MultilevelPageTreeEvent.CreateRootPageClicked)
            }
        } else {
            // GONE, not INVISIBLE, so the hidden button takes no space in the header.
            binding.rootCreatePageButton.visibility = View.GONE
        }
    }
}
