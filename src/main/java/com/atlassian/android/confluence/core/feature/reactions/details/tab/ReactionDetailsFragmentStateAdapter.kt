package com.atlassian.android.confluence.core.feature.reactions.details.tab

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.atlassian.android.confluence.core.feature.reactions.details.ReactionSummary
import com.atlassian.android.confluence.core.feature.reactions.details.users.ReactionUsersFragment
import javax.inject.Provider

/**
 * Serves ViewPager2 pages for reaction summaries, one page per item. Each page is a
 * ReactionUsersFragment from the provider, given its item's emojiId under the "selectedEmoji"
 * argument.
 */
class ReactionDetailsFragmentStateAdapter(
    host: Fragment,
    private val fragmentProvider: Provider<ReactionUsersFragment>
) : FragmentStateAdapter(host) {
    var items: List<ReactionSummary> = listOf()
        set(value) {
            field = value
            // Any assignment, even an equal list, triggers a full data-set refresh; no per-item
            // change is computed.
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = items.size

    override fun createFragment(position: Int): Fragment {
        // The page learns its emoji only through the arguments bundle, so it reads the id from
        // there and not from this adapter.
        return fragmentProvider.get().also { fragment ->
            fragment.arguments = Bundle().apply {
                putString(
                    "selectedEmoji",
                    items[position].emojiId
                )
            }
        }
    }
}
