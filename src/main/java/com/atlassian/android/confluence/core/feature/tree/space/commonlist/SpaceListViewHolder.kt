/*
 * Binds each SpaceListRow kind into its view-binding layout inside a RecyclerView. The generic
 * base ties each holder to one row subtype and one binding type. It also exposes the root view's
 * context, which all three holders use to look up strings, colors and drawables. The header holder
 * animates the swap between empty text and see-all button. The space holder shows the avatar,
 * name, star state and page count. The action holder shows text and an icon and runs the row's
 * callback on click.
 */
package com.atlassian.android.confluence.core.feature.tree.space.commonlist

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import androidx.viewbinding.ViewBinding
import com.atlassian.android.confluence.core.feature.treeviewer.R
import com.atlassian.android.confluence.core.feature.treeviewer.databinding.RowSpaceActionBinding
import com.atlassian.android.confluence.core.feature.treeviewer.databinding.RowSpaceHeaderBinding
import com.atlassian.android.confluence.core.feature.treeviewer.databinding.RowSpaceItemBinding
import com.atlassian.mobilekit.module.atlaskit.components.AvatarView
import java.text.NumberFormat

/**
 * Bind data from a row item to a view holder layout.
 */
sealed class SpaceListViewHolder<in ROW : SpaceListRow, BINDING : ViewBinding>(
        protected val binding: BINDING
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Read from the root view on every access, so it is the context the layout was inflated with.
     */
    protected val context: Context
        get() = binding.root.context

    abstract fun bind(row: ROW)

    class Header(binding: RowSpaceHeaderBinding)
        : SpaceListViewHolder<SpaceListRow.Header, RowSpaceHeaderBinding>(binding) {

        override fun bind(row: SpaceListRow.Header) {
            binding.headerText.text = context.getText(row.title)
            binding.seeAllButton.setOnClickListener { row.seeAllAction() }
            binding.seeAllButton.contentDescription = context.getText(
                    row.contentDescription)
            binding.emptyText.text = context.getText(row.emptyText)

            // A new set is built on every bind: ChangeBounds lets the row resize smoothly, while
            // Fade targets only the two views whose visibility flips below.
            val transition = TransitionSet()

            ChangeBounds().apply {
                addTarget(binding.root)
                transition.addTransition(this)
            }

            Fade().apply {
                addTarget(binding.emptyText)
                addTarget(binding.seeAllButton)
                transition.addTransition(this)
            }

            // Must run before the visibility changes so the old layout state is captured and the
            // change is animated rather than applied at once.
            TransitionManager.beginDelayedTransition(binding.root, transition)
            // Exactly one of the two views is visible: a sectionSize of 0 shows the empty text,
            // and any other size shows the see-all button.
            binding.emptyText.visibility = if (row.isEmpty()) View.VISIBLE else View.GONE
            binding.seeAllButton.visibility = if (row.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    /**
     * Click and star callbacks come from this constructor; bind does not read the row's own
     * callback fields.
     */
    class Space(
            binding: RowSpaceItemBinding,
            private val spaceClickAction: (SpaceListItem) -> Unit,
            private val spaceStarAction: (SpaceListItem) -> Unit
    ) : SpaceListViewHolder<SpaceListRow.Space, RowSpaceItemBinding>(binding) {

        init {
            // Set once per holder, so the tint lists applied in bind are drawn over the star
            // image's opaque pixels.
            binding.starButton.imageTintMode = PorterDuff.Mode.SRC_ATOP
        }

        override fun bind(row: SpaceListRow.Space) = binding.run {
            val spaceListItem = row.spaceListItem
            iconIv.setContainerAvatar(spaceListItem.logoUrl)
            spaceNameTv.text = spaceListItem.name
            // Listeners are replaced on every bind, so a recycled holder always acts on the item
            // it currently shows.
            root.setOnClickListener { spaceClickAction(spaceListItem) }
            starButton.setOnClickListener { spaceStarAction(spaceListItem) }
            starButton.contentDescription =
                context.getString(R.string.cd_star_button, spaceListItem.name)

            starButton.isChecked = row.spaceListItem.isStarred

            // Both branches set a tint (Y300 when starred, N200 when not), so a recycled holder
            // never keeps the previous item's star color.
            if (row.spaceListItem.isStarred) {
                starButton.imageTintList = ColorStateList.valueOf(context.getColor(
                        R.color.Y300))
            } else {
                starButton.imageTintList = ColorStateList.valueOf(context.getColor(R.color.N200))
            }

            // When the total is null the text is cleared instead of left alone, so a reused row
            // cannot show another space's page count.
            spaceListItem.totalCurrentPages?.let { total ->
                val count = NumberFormat.getInstance().format(total)
                // total picks the plural form, while count supplies the locale-formatted
                // text, e.g. 1234 shows as "1,234" in an English locale.
                spaceInfo.text = context.resources.getQuantityString(
                    R.plurals.spaces_page_count, total, count)
            } ?: run  {
                spaceInfo.text = ""
            }
        }
    }

    class Action(binding: RowSpaceActionBinding)
        : SpaceListViewHolder<SpaceListRow.Action, RowSpaceActionBinding>(binding) {

        /**
         * Text, icon and click action all come from the row, and the whole row acts as the click
         * target.
         */
        override fun bind(row: SpaceListRow.Action) = binding.run {
            actionText.text = context.getText(row.actionString)
            actionIcon.setImageDrawable(context.getDrawable(row.icon))
            root.setOnClickListener { row.action() }
        }
    }
}
