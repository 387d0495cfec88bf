/*
 * Fills each TabLayoutMediator tab from the adapter item at the same position, so the adapter's
 * items must already cover that position. A tab reuses its custom view if it has one; otherwise
 * the emoji tab layout is inflated and attached to it. The bound view then gets a count label and
 * an emoji image loaded with the view lifecycle's scope.
 */
package com.atlassian.android.confluence.core.feature.reactions.details.tab

import android.view.LayoutInflater
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.atlassian.android.confluence.core.common.media.SiteEmojiLoader
import com.atlassian.android.confluence.core.feature.reactions.R
import com.atlassian.android.confluence.core.feature.reactions.databinding.ViewEmojiTabBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

internal class ReactionDetailsTabConfigurationStrategy(
    private val adapter: ReactionDetailsFragmentStateAdapter,
    private val inflater: LayoutInflater,
    private val emojiLoader: SiteEmojiLoader,
    private val viewLifecycleOwner: LifecycleOwner
) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val item = adapter.items[position]
        // Inflating without attaching to the parent leaves adding the view to the tab through
        // customView.
        val tabView = tab.customView ?: inflater.inflate(
            R.layout.view_emoji_tab,
            tab.parent, false
        ).also { tab.customView = it }
        tabView.run {
            val viewBinding = ViewEmojiTabBinding.bind(this)

            // Counts from 100 upward are capped: 150 shows "99+", while 99 shows "99".
            viewBinding.countText.text = if (item.count >= 100) "99+" else item.count.toString()
            emojiLoader.loadEmojiInto(
                item.emojiId,
                viewBinding.emojiImage,
                viewLifecycleOwner.lifecycleScope
            )
        }
    }
}
