/*
 * Binds one page row of the multilevel page tree: title, expand/collapse marker, home icon, title
 * emoji, an optional contextual create button and, when allowed, drag and drop. The three boolean
 * flags are fixed per holder. Each bindNode call resets every view and listener for the node it
 * receives, so a recycled row keeps no state or click handlers from an earlier page. User actions
 * leave the row only as MultilevelPageTreeEvent values passed to eventDispatcher.
 */
package com.atlassian.android.confluence.core.feature.tree.pagetree.adapter

import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewSwitcher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import com.atlassian.android.confluence.core.common.media.SiteEmojiLoader
import com.atlassian.android.confluence.core.feature.pagetree.data.model.TreePage
import com.atlassian.android.confluence.core.feature.tree.pagetree.state.DisplayPageTreeNode
import com.atlassian.android.confluence.core.feature.tree.pagetree.state.MultilevelPageTreeEvent
import com.atlassian.android.confluence.core.feature.tree.pagetree.state.TreeNode
import com.atlassian.android.confluence.core.feature.treeviewer.R

class PageTreeNodeViewItemHolder(
    private val allowContextualCreate: Boolean,
    private val allowDragAndDrop: Boolean,
    private val showPageTitleEmoji: Boolean,
    layoutInflater: (layout: Int) -> View,
    private val emojiLoader: SiteEmojiLoader,
    private val viewLifecycle: Lifecycle,
    val eventDispatcher: (event: MultilevelPageTreeEvent) -> Unit
) : TreeNodeViewHolder(layoutInflater(R.layout.view_multi_level_page_tree_item)) {

    private val nodeMarker: ViewSwitcher = itemView.findViewById(R.id.node_marker)
    private val expandCollapseButton: CheckBox = nodeMarker.findViewById(R.id.expand_collapse_button)
    private val title: TextView = itemView.findViewById(R.id.title_tv)
    private val createPageButton: ImageButton = itemView.findViewById(R.id.create_page_button)
    private val homeIcon: View = itemView.findViewById(R.id.home_icon)
    private val titleEmojiContainer: ImageView = itemView.findViewById(R.id.title_emoji_container)

    override fun bindNode(node: TreeNode, position: Int) {
        // The cast throws ClassCastException for any TreeNode that isn't a DisplayPageTreeNode, so
        // only page nodes may be bound here.
        val pageTreeNode = node as DisplayPageTreeNode
        title.text = pageTreeNode.page.title
        setupNodeMarker(pageTreeNode)
        setupItemView(pageTreeNode)
        setupContextualCreateButton(pageTreeNode)
        setupHomeIndicator(pageTreeNode)
        setupTitleEmoji(pageTreeNode)
        // Both drag setup calls share the holder's dispatcher and run only when drag and drop is
        // allowed.
        if (allowDragAndDrop) {
            setUpViewAsDraggable(pageTreeNode, eventDispatcher)
            setUpViewAsDragListener(pageTreeNode, eventDispatcher)
        }
    }

    private fun setupTitleEmoji(pageTreeNode: DisplayPageTreeNode) {
        val titleEmoji = pageTreeNode.page.titleEmoji
        // All four conditions must hold. A space homepage with an emoji, a TitleEmoji that isn't
        // the Emoji case, or an empty value each leave the container GONE.
        if (!pageTreeNode.page.isSpaceHomepage && titleEmoji is TreePage.TitleEmoji.Emoji && titleEmoji.value.isNotEmpty() && showPageTitleEmoji) {
            // Loading is tied to the view lifecycle's coroutine scope, so it is cancelled when
            // that lifecycle is destroyed.
            emojiLoader.loadEmojiInto(titleEmoji.value, titleEmojiContainer, viewLifecycle.coroutineScope)
            titleEmojiContainer.visibility = View.VISIBLE
        } else {
            titleEmojiContainer.visibility = View.GONE
        }
    }

    private fun setupItemView(pageTreeNode: DisplayPageTreeNode) {
        itemView.setOnClickListener {
            eventDispatcher(MultilevelPageTreeEvent.TreeNodeClicked(pageTreeNode))
        }
        // allowContextualCreate picks the accessibility label string, and both strings are
        // formatted with the page title.
        itemView.contentDescription = if (allowContextualCreate) itemView.context.getString(
            R.string.cd_tree_node_set_location_button, pageTreeNode.page.title
        )
        else itemView.context.getString(
            R.string.cd_tree_node_open_page_button, pageTreeNode.page.title
        )
    }

    private fun setupHomeIndicator(pageTreeNode: DisplayPageTreeNode) {
        if (pageTreeNode.page.isSpaceHomepage) {
            homeIcon.visibility = View.VISIBLE
        } else {
            homeIcon.visibility = View.GONE
        }
    }

    private fun setupContextualCreateButton(pageTreeNode: DisplayPageTreeNode) {
        if (allowContextualCreate) {
            createPageButton.visibility = View.VISIBLE
            createPageButton.setOnClickListener {
                eventDispatcher(MultilevelPageTreeEvent.CreatePageClicked(pageTreeNode))
            }
            // Formatting the label with the page title lets screen readers tell apart the create
            // buttons on different rows.
            createPageButton.contentDescription = createPageButton.context.getString(
                R.string.cd_tree_node_create_page_button, pageTreeNode.page.title
            )
        } else {
            createPageButton.visibility = View.GONE
        }
    }

    private fun setupNodeMarker(pageTreeNode: DisplayPageTreeNode) {
        if (pageTreeNode.isLeaf) {
            // Child 1 of the switcher is shown for leaves, which hides the expand/collapse
            // checkbox at child 0.
            nodeMarker.displayedChild = 1
        } else {
            nodeMarker.displayedChild = 0
            // The listener is removed before isChecked is set. Otherwise, restoring the node's
            // expanded state on a recycled row would fire ToggleNodeRequested with no user action.
            expandCollapseButton.setOnCheckedChangeListener(null)
            expandCollapseButton.isChecked = pageTreeNode.expanded
            // Reads back isChecked, which was just set from expanded, to choose between the
            // collapse and expand label strings.
            expandCollapseButton.contentDescription = if (expandCollapseButton.isChecked) {
                expandCollapseButton.context.getString(R.string.cd_collapse_tree_node_button, pageTreeNode.page.title)
            } else {
                expandCollapseButton.context.getString(R.string.cd_expand_tree_node_button, pageTreeNode.page.title)
            }
            // Any checked change, in either direction, dispatches the same ToggleNodeRequested,
            // and the new checked value is ignored.
            expandCollapseButton.setOnCheckedChangeListener { _: CompoundButton, _: Boolean ->
                eventDispatcher(MultilevelPageTreeEvent.ToggleNodeRequested(pageTreeNode))
            }
        }
    }
}
