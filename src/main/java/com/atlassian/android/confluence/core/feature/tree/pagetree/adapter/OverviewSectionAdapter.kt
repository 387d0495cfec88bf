/*
 * Supplies a single row that dispatches HomeButtonClicked when tapped and can be highlighted.
 * highlightView may run before createView has inflated the binding. In that case the request is
 * stored in highlightPending and replayed on the next bindView, which clears the flag once the
 * highlight is applied.
 */
package com.atlassian.android.confluence.core.feature.tree.pagetree.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.atlassian.android.confluence.core.common.external.android.context.themeAttributeColorFor
import com.atlassian.android.confluence.core.common.ui.base.list.adapter.SingleItemAdapter
import com.atlassian.android.confluence.core.common.util.view.highlight
import com.atlassian.android.confluence.core.feature.tree.pagetree.state.MultilevelPageTreeEvent
import com.atlassian.android.confluence.core.feature.treeviewer.R
import com.atlassian.android.confluence.core.feature.treeviewer.databinding.PageTreeNodeOverviewSectionBinding

class OverviewSectionAdapter(
    private val eventDispatcher: (MultilevelPageTreeEvent) -> Unit
) : SingleItemAdapter<View>() {

    /**
     * True while a highlight request is waiting for the view to exist.
     */
    private var highlightPending = false
    /**
     * Set in createView. Reading a lateinit property before that throws, which is why
     * highlightView checks isInitialized.
     */
    private lateinit var binding: PageTreeNodeOverviewSectionBinding

    override fun createView(parent: ViewGroup): View {
        binding = PageTreeNodeOverviewSectionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return binding.root
    }

    override fun bindView(view: View) {
        binding.root.setOnClickListener { this.eventDispatcher.invoke(MultilevelPageTreeEvent.HomeButtonClicked) }

        // Example: highlightView runs first and sets the flag; then createView and bindView run,
        // and the highlight is applied here.
        if (highlightPending) {
            highlightView()
        }
    }

    public override fun setIsVisible(isVisible: Boolean) {
        super.setIsVisible(isVisible)
    }

    fun highlightView() {
        // Without a view yet, the highlight is deferred until the next bind
        if (!::binding.isInitialized) {
            highlightPending = true
        } else {
            // Both colours come from theme attributes. The trailing lambda sets the background
            // back to the selectable content drawable.
            binding.root.highlight(
                highlightColor = binding.root.context.themeAttributeColorFor(
                    R.attr.contentHighlightColor
                ).value,
                backgroundColor = binding.root.context.themeAttributeColorFor(
                    R.attr.contentBackgroundColor
                ).value
            ) { binding.root.background = ContextCompat.getDrawable(binding.root.context, R.drawable.selectable_content_background) }

            highlightPending = false
        }
    }
}
