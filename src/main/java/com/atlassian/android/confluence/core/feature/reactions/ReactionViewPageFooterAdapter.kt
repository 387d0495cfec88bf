/*
 * Shows a page's reactions footer. It fetches the page's reaction ARIs asynchronously and watches
 * page metadata for archived status, keeping the adapter hidden until the fetch finishes. When the
 * fetch completes, visibility is set once from two facts: whether the fetch produced a non-null
 * ARI, and whether the page was then known to be archived. Binding keeps the reactions view hidden
 * unless likes are enabled and the awaited ARI is non-null. Only then does it load reactions and
 * wire long-press, the more button and the call-to-action toggle.
 */
package com.atlassian.android.confluence.core.feature.reactions

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.atlassian.android.confluence.core.common.internal.media.provider.ContentIdProvider
import com.atlassian.android.confluence.core.common.internal.model.content.ContentStatus
import com.atlassian.android.confluence.core.common.ui.base.list.adapter.SingleItemViewBindingAdapter
import com.atlassian.android.confluence.core.common.util.view.ViewAnimations
import com.atlassian.android.confluence.core.feature.reactions.databinding.ViewPageViewFooterReactionsBinding
import com.atlassian.android.confluence.core.feature.sitesettings.SiteSettingsProvider
import com.atlassian.android.confluence.core.feature.viewpage.body.provider.PageMetadataProvider
import com.atlassian.mobilekit.module.reactions.QuickReactionsProvider
import com.atlassian.mobilekit.module.reactions.Reaction
import com.atlassian.mobilekit.module.reactions.ReactionAri
import com.atlassian.mobilekit.module.reactions.ReactionLongClickListener
import com.atlassian.mobilekit.module.reactions.ReactionObserver
import com.atlassian.mobilekit.module.reactions.ReactionPicker
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow

class ReactionViewPageFooterAdapter(
    private val contentIdProvider: ContentIdProvider,
    private val pageMetadataProvider: PageMetadataProvider,
    private val pageReactionAriProvider: PageReactionAriProvider,
    private val onNavigateToReactionDetailsListener: OnNavigateToReactionDetailsListener,
    private val onEmojiPickerRequested: (ReactionAri) -> Unit,
    private val siteSettingsProvider: SiteSettingsProvider,
    private val quickReactionsProvider: QuickReactionsProvider,
    lifecycleOwner: LifecycleOwner,
) : SingleItemViewBindingAdapter<ViewPageViewFooterReactionsBinding>(lifecycleOwner) {

    /**
     * Written by the metadata collector but read only in updateVisibility, so a status change
     * after the ARI fetch completes does not change visibility.
     */
    private var isPageArchived: Boolean = false

    /**
     * Started on the lifecycle scope in init, so it ends with that lifecycle; bindView and
     * updateVisibility both read it.
     */
    private val reactionAri: Deferred<ReactionAri?>

    init {
        // Starts hidden so nothing shows before the ARI fetch has finished.
        isVisible = false
        observePageMetadata(lifecycleOwner)

        reactionAri = lifecycleOwner.lifecycleScope.async { pageReactionAriProvider.pageReactionAri() }

        // This runs on success, failure or cancellation alike; updateVisibility decides which case
        // occurred.
        reactionAri.invokeOnCompletion { updateVisibility() }
    }

    private fun observePageMetadata(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycleScope.launch {
            val pageId = contentIdProvider.contentId()
            // Each emitted metadata overwrites the flag: ARCHIVED sets it true, and any other
            // status sets it false.
            pageMetadataProvider.observePageMetadata(pageId)
                .asFlow()
                .collect { metadata ->
                    isPageArchived = metadata.contentStatus == ContentStatus.ARCHIVED
                }
        }
    }

    override fun createView(layoutInflater: LayoutInflater, parent: ViewGroup): ViewPageViewFooterReactionsBinding {
        return ViewPageViewFooterReactionsBinding.inflate(layoutInflater, parent, false).apply {
            reactionsView.quickReactionsProvider = quickReactionsProvider
        }
    }

    override suspend fun bindView(binding: ViewPageViewFooterReactionsBinding) = with(binding) {
        // Hides the view first, so a binding with likes disabled or a null ARI never shows the
        // reactions view.
        reactionsView.isGone = true

        if (siteSettingsProvider.isLikeEnabled()) {
            // Suspends until the fetch started in init finishes; a null ARI leaves the view
            // hidden.
            reactionAri.await()?.let { bindAfterLoad(binding, it) }
        }
    }

    private fun bindAfterLoad(binding: ViewPageViewFooterReactionsBinding, aris: ReactionAri) = with(binding) {
        reactionsView.load(
            containerAri = aris.containerAri,
            objectAri = aris.objectAri
        )

        observeReactionsAndUpdateCtaVisibility()

        reactionsView.isVisible = true

        // A long press opens details for the pressed emoji, using the same container and object
        // ARIs that were used to load.
        reactionsView.reactionLongClickListener = object : ReactionLongClickListener {
            override fun onLongClick(unused0: String, unused1: Int, emojiId: String, unused2: Boolean) {
                onNavigateToReactionDetailsListener.navigate(reactionsView, aris.containerAri, aris.objectAri, emojiId)
            }
        }

        reactionsView.moreButtonClickListener = object : ReactionPicker.MoreClickListener {
            // The picker and window passed in are ignored; the caller receives the ARIs so it can
            // show its own emoji picker.
            override fun onMoreClicked(unusedView: ReactionPicker, unusedWindow: PopupWindow) {
                onEmojiPickerRequested(aris)
            }
        }
    }

    private fun ViewPageViewFooterReactionsBinding.observeReactionsAndUpdateCtaVisibility() {
        reactionsView.reactionObserver = object : ReactionObserver {
            override fun onReactionsUpdated(reactionAri: ReactionAri, reactions: List<Reaction>) {
                // With no reactions the call-to-action fades in; with at least one reaction it
                // fades out.
                if (reactions.isEmpty()) {
                    ViewAnimations.fadeInViews(reactionCta)
                } else {
                    ViewAnimations.fadeOutViews(reactionCta)
                }
            }
        }
    }

    private fun updateVisibility() {
        // Only show reactions if we were able to fetch its ARI's successfully
        val ariFetchSuccessful = reactionAri.isCompleted && !reactionAri.isCancelled && reactionAri.getCompleted() != null

        // Hide reactions UI for archived pages.
        isVisible = ariFetchSuccessful && !isPageArchived
    }
}
