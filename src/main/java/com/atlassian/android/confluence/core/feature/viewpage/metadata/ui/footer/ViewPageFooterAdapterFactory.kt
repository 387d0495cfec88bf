/*
 * Chooses which footer adapter the page view list uses, based on a flag injected at construction.
 * When reactions are enabled, it wires the injected providers and two openers into a
 * ReactionViewPageFooterAdapter, adapting the opener calls into the listener and callback shapes
 * that adapter expects. Otherwise it returns the plain DefaultViewPageFooterAdapter. Only the
 * default adapter receives the component and comment action, and only the reactions adapter
 * receives the lifecycle owner.
 */
package com.atlassian.android.confluence.core.feature.viewpage.metadata.ui.footer

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.EmojiPickerOpener
import com.atlassian.android.confluence.core.common.internal.media.provider.ContentIdProvider
import com.atlassian.android.confluence.core.feature.reactions.OnNavigateToReactionDetailsListener
import com.atlassian.android.confluence.core.feature.reactions.PageReactionAriProvider
import com.atlassian.android.confluence.core.feature.reactions.ReactionViewPageFooterAdapter
import com.atlassian.android.confluence.core.feature.reactions.ReactionsDetailOpener
import com.atlassian.android.confluence.core.feature.reactions.di.EnableReactions
import com.atlassian.android.confluence.core.feature.sitesettings.SiteSettingsProvider
import com.atlassian.android.confluence.core.feature.viewpage.body.provider.PageMetadataProvider
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageComponent
import com.atlassian.mobilekit.ari.Ari
import com.atlassian.mobilekit.module.reactions.QuickReactionsProvider
import com.atlassian.mobilekit.module.reactions.ReactionAri

class ViewPageFooterAdapterFactory(
    private val contentIdProvider: ContentIdProvider,
    private val pageMetadataProvider: PageMetadataProvider,
    private val pageReactionAriProvider: PageReactionAriProvider,
    private val reactionsDetailOpener: ReactionsDetailOpener,
    private val emojiPickerOpener: EmojiPickerOpener,
    private val siteSettingsProvider: SiteSettingsProvider,
    private val quickReactionsProvider: QuickReactionsProvider,
    @EnableReactions private val enableReactions: Boolean
) {

    /**
     * Returns a star-typed adapter because the two branches produce unrelated adapter types, so
     * callers cannot rely on either concrete type.
     */
    fun build(
        component: ViewPageComponent,
        lifecycleOwner: LifecycleOwner,
        commentInputAction: () -> Unit
    ): RecyclerView.Adapter<*> = if (enableReactions) {
        ReactionViewPageFooterAdapter(
            contentIdProvider,
            pageMetadataProvider,
            pageReactionAriProvider,
            object : OnNavigateToReactionDetailsListener {
                override fun navigate(
                    view: View,
                    containerAri: Ari,
                    contentAri: Ari,
                    emojiId: String
                ) {
                    // The listener receives the container ARI before the content ARI, but the
                    // opener takes content first, so the arguments are swapped here. The view is
                    // ignored.
                    reactionsDetailOpener.openReactionsDetail(contentAri, containerAri, emojiId)
                }
            },
            { it: ReactionAri -> emojiPickerOpener.openEmojiPicker(it) },
            siteSettingsProvider,
            quickReactionsProvider,
            lifecycleOwner
        )
    } else DefaultViewPageFooterAdapter(component, commentInputAction)
}
