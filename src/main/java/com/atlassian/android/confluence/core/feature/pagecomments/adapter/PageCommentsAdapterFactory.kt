/*
 * Builds a PageCommentsAdapter for a given lifecycle owner, using collaborators injected once and
 * mapping site configuration onto the adapter's flags. The callbacks it creates turn adapter
 * events into navigation: a reaction click opens the reaction detail, and an emoji picker request
 * opens the picker for the given ARI.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.adapter

import androidx.lifecycle.LifecycleOwner
import com.atlassian.android.confluence.core.common.config.SiteConfig
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.EmojiPickerOpener
import com.atlassian.android.confluence.core.common.internal.site.AriBuilder
import com.atlassian.android.confluence.core.feature.pagecomments.deeplink.CommentDeepLinkProvider
import com.atlassian.android.confluence.core.feature.pagecomments.mediator.CommentsCommunicator
import com.atlassian.android.confluence.core.feature.reactions.ReactionsDetailOpener
import com.atlassian.android.confluence.core.feature.sitesettings.SiteSettingsProvider
import com.atlassian.mobilekit.module.reactions.QuickReactionsProvider

class PageCommentsAdapterFactory(
    private val commentsCommunicator: CommentsCommunicator,
    private val commentDeepLinkProvider: CommentDeepLinkProvider,
    private val ariBuilder: AriBuilder,
    private val reactionsDetailOpener: ReactionsDetailOpener,
    private val emojiPickerOpener: EmojiPickerOpener,
    private val siteConfig: SiteConfig,
    private val siteSettingsProvider: SiteSettingsProvider,
    private val quickReactionsProvider: QuickReactionsProvider
) {
    /**
     * Each call returns a new adapter tied to the supplied lifecycle owner. The view passed to
     * onReactionClicked is ignored; only the reaction's object ARI, container ARI and emoji id are
     * passed on.
     */
    fun build(lifecycleOwner: LifecycleOwner) = PageCommentsAdapter(
        commentsCommunicator,
        commentDeepLinkProvider,
        ariBuilder,
        siteSettingsProvider,
        reactionsEnabled = siteConfig.enableReactions,
        onReactionClicked = { _, reaction ->
            reactionsDetailOpener.openReactionsDetail(reaction.objectAri, reaction.containerAri, reaction.emojiId)
        },
        onEmojiPickerRequested = { ariReaction ->
            emojiPickerOpener.openEmojiPicker(ariReaction)
        },
        shouldShowGuestLozenge = siteConfig.externalCollaborators,
        oneEditorEnabled = siteConfig.commentEditorUsingOneEditor,
        quickReactionsProvider = quickReactionsProvider,
        lifecycleOwner = lifecycleOwner
    )
}
