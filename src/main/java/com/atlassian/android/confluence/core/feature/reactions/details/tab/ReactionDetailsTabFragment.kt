/*
 * Shows reaction summaries as emoji tabs over a pager whose pages come from the injected
 * ReactionUsersFragment provider through the adapter. In onViewCreated, the emoji to preselect is
 * read, a tab width estimate starts, and the tabs are attached to the pager. The fragment then
 * collects the store's summary flow while started. Each emission replaces items, picks fixed or
 * scrollable tab mode from the width estimate, and tries the one-time initial selection. The
 * selected tab is saved as an emoji id rather than a position.
 */
package com.atlassian.android.confluence.core.feature.reactions.details.tab

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import com.atlassian.android.confluence.core.common.media.SiteEmojiLoader
import com.atlassian.android.confluence.core.common.ui.base.BaseViewBindingFragment
import com.atlassian.android.confluence.core.common.util.android.dpToPx
import com.atlassian.android.confluence.core.common.util.themeAttributeColorFor
import com.atlassian.android.confluence.core.experience.ExperienceTracker
import com.atlassian.android.confluence.core.feature.reactions.R
import com.atlassian.android.confluence.core.feature.reactions.ReactionDetailsAnalytics
import com.atlassian.android.confluence.core.feature.reactions.ReactionExperiences
import com.atlassian.android.confluence.core.feature.reactions.databinding.FragmentReactionDetailsTabBinding
import com.atlassian.android.confluence.core.feature.reactions.databinding.ViewEmojiTabBinding
import com.atlassian.android.confluence.core.feature.reactions.details.ReactionSummary
import com.atlassian.android.confluence.core.feature.reactions.details.di.ReactionDetailsQualifier
import com.atlassian.android.confluence.core.feature.reactions.details.store.ReactionDetailStore
import com.atlassian.android.confluence.core.feature.reactions.details.users.ReactionUsersFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import javax.inject.Provider
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class ReactionDetailsTabFragment(
    private val emojiLoader: SiteEmojiLoader,
    fragmentProvider: Provider<ReactionUsersFragment>,
    internal val reactionDetailStore: ReactionDetailStore,
    @ReactionDetailsQualifier private val detailsExceptionHandler: CoroutineExceptionHandler,
    private val analytics: ReactionDetailsAnalytics,
    private val experienceTracker: ExperienceTracker
) : BaseViewBindingFragment<FragmentReactionDetailsTabBinding>() {

    private val accentColor by themeAttributeColorFor(R.attr.colorAccent)
    private val contentColor by themeAttributeColorFor(R.attr.secondaryContentColor)
    /**
     * Emoji id whose tab is selected first; saved instance state takes priority over the fragment
     * arguments.
     */
    private var initialEmoji: String? = null

    /**
     * The setter forwards each new list to the adapter, so tab positions, pages and the indexes
     * used here all refer to the same list.
     */
    var items: List<ReactionSummary> = emptyList()
        set(value) {
            field = value
            adapter.items = value
        }

    /**
     * Stays false until an emission contains initialEmoji, so every emission retries the selection
     * until it succeeds; after that the user's choice is never overridden.
     */
    private var initialTabSelected = false
    var tabChangedListener: (() -> Unit)? = null

    val adapter by lazy { ReactionDetailsFragmentStateAdapter(this, fragmentProvider) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The screen analytics event fires only on a fresh creation, not when the fragment is
        // recreated from saved state.
        if (savedInstanceState == null) {
            analytics.reactionDetailsScreen()
        }
    }

    override fun inflate(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentReactionDetailsTabBinding = FragmentReactionDetailsTabBinding.inflate(
        inflater,
        container,
        false
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initialEmoji = savedInstanceState?.getString(SELECTED_EMOJI)
            ?: arguments?.getString(SELECTED_EMOJI)

        // Started before the pager is set up so the measurement can run alongside it; the result
        // is awaited only inside setTabMode.
        val tabWidthEstimateDeferred = calculateTabWidthEstimateAsync()
        binding.pager.adapter = adapter
        TabLayoutMediator(
            binding.tabLayout,
            binding.pager,
            ReactionDetailsTabConfigurationStrategy(
                adapter,
                LayoutInflater.from(view.context),
                emojiLoader,
                viewLifecycleOwner
            )
        ).attach()

        addTabSelectedListener()
        // Errors from the store flow go to the injected handler, and whenStarted pauses collection
        // while the view lifecycle is below STARTED.
        viewLifecycleOwner.lifecycleScope.launch(detailsExceptionHandler) {
            whenStarted {
                reactionDetailStore.observeSummary().collect {
                    items = it
                    setTabMode(tabWidthEstimateDeferred)
                    selectInitialTabIfNeeded()
                }
            }
        }
    }

    // Scrollable tabs only when the estimated tab width doesn't let all of them fit
    private suspend fun setTabMode(tabWidthEstimate: Deferred<Int>) {
        val width = binding.tabLayout.width
        // For example, a layout width of 1080 px and a 200 px estimate give 5 visible tabs, so 6
        // summaries switch to scrollable mode. A layout not yet measured has width 0, so any
        // non-empty list becomes scrollable.
        val maxVisibleTabs = width / tabWidthEstimate.await()
        binding.tabLayout.tabMode =
            if (items.size > maxVisibleTabs) TabLayout.MODE_SCROLLABLE else TabLayout.MODE_FIXED
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The binding is only usable while the view exists; without a view, nothing is saved and
        // the arguments decide again on restore.
        if (view != null) {
            val selectedTabPosition = binding.tabLayout.selectedTabPosition
            if (selectedTabPosition != NO_POSITION) {
                // Saving the emoji id lets selectInitialTabIfNeeded find the tab by id on restore,
                // even if the summaries arrive in a different order.
                outState.putString(SELECTED_EMOJI, items[selectedTabPosition].emojiId)
            }
        }
        super.onSaveInstanceState(outState)
    }

    private fun addTabSelectedListener() {
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Tab positions map one-to-one onto adapter.items, so the tab's position looks up
                // its summary directly.
                val item = adapter.items[tab.position]
                analytics.reactionDetailsExpanded(item.emojiId, item.count)
                experienceTracker.start(ReactionExperiences.ShowReactionDetails)
                tabChangedListener?.invoke()
                // The count text of the selected tab turns to the accent color, and
                // onTabUnselected sets it back to the secondary content color.
                tab.customView?.let { ViewEmojiTabBinding.bind(it) }?.countText?.setTextColor(accentColor)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.customView?.let { ViewEmojiTabBinding.bind(it) }?.countText?.setTextColor(contentColor)
            }

            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })
    }

    internal fun selectInitialTabIfNeeded() {
        if (initialTabSelected) return
        // indexOfFirst returns -1 when no summary matches, which equals NO_POSITION, so the flag
        // is left unset and the next emission tries again.
        val initialIndex = items.indexOfFirst { it.emojiId == initialEmoji }
        if (initialIndex != NO_POSITION) {
            binding.tabLayout.getTabAt(initialIndex)?.select()
            initialTabSelected = true
        }
    }

    /**
     * The view is inflated without a parent only to be measured, which is why the lint warning is
     * suppressed.
     */
    @SuppressLint("InflateParams")
    private fun calculateTabWidthEstimateAsync(): Deferred<Int> =
        viewLifecycleOwner.lifecycleScope.async(Dispatchers.Main) {
            val tabView = LayoutInflater.from(requireContext())
                .inflate(R.layout.view_emoji_tab, null)
            // The widest count label is measured so that every real tab is at most this wide, plus
            // 24dp of padding added on the next lines.
            tabView.findViewById<TextView>(R.id.countText).text = MAX_COUNT_STRING
            tabView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            tabView.measuredWidth + 24.dpToPx()
        }

    companion object {
        private const val SELECTED_EMOJI = "selectedEmoji"
        private const val NO_POSITION = -1
        /**
         * Longest text the count label is expected to show; it is used only for the width
         * estimate.
         */
        const val MAX_COUNT_STRING = "99+"
    }
}
