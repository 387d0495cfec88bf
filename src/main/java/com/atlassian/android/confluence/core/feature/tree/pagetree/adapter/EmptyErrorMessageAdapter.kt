/*
 * Supplies a single row that shows the empty-tree error message and starts hidden. The layout is
 * inflated in createView and needs no per-bind data, so owners only toggle it with setIsVisible.
 */
package com.atlassian.android.confluence.core.feature.tree.pagetree.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.atlassian.android.confluence.core.common.ui.base.list.adapter.SingleItemAdapter
import com.atlassian.android.confluence.core.feature.treeviewer.databinding.PageTreeNodeEmptyTreeErrorMessageBinding

class EmptyErrorMessageAdapter : SingleItemAdapter<View>() {
    private lateinit var binding: PageTreeNodeEmptyTreeErrorMessageBinding

    override fun createView(parent: ViewGroup): View {
        binding = PageTreeNodeEmptyTreeErrorMessageBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return binding.root
    }

    /**
     * Overridden only to widen visibility to public, so owners can show or hide the message.
     */
    public override fun setIsVisible(isVisible: Boolean) {
        super.setIsVisible(isVisible)
    }

    override fun bindView(view: View) {
    }

    /**
     * Hidden from construction until an owner decides the tree is empty.
     */
    init {
        this.setIsVisible(false)
    }
}
