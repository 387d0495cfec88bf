/*
 * Declares the contract for a renderer host. It provides the editor component through DiContext
 * and receives filmstrip, URL and mention callbacks from the renderer. Callers pass concrete
 * collaborators together with per-activity factory lambdas, so the implementation can build its
 * emoji helpers from the same activity it is given.
 */
package com.atlassian.android.confluence.core.common.external.mobilekit.fabric

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.atlassian.android.confluence.core.common.internal.account.provider.AccountMatcher
import com.atlassian.android.confluence.core.common.internal.media.MediaViewerLauncher
import com.atlassian.android.confluence.core.common.ui.profile.ProfileCardLoader
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.NavigationHelper
import com.atlassian.mobilekit.module.editor.render.impl.EmojiGetter
import com.atlassian.mobilekit.module.emoji.EmojiFactory
import com.atlassian.mobilekit.module.emoji.EmojiViewModel
import com.atlassian.mobilekit.module.mediaservices.embed.listener.FilmstripItemListener
import com.atlassian.mobilekit.module.mentions.Mention
import com.atlassian.mobilekit.module.mentions.MentionClickListener
import com.atlassian.mobilekit.renderer.core.render.OnUrlClickListener
import com.atlassian.mobilekit.servicelocator.DiContext

interface RendererProvider :
    DiContext,
    FilmstripItemListener,
    OnUrlClickListener,
    MentionClickListener {

    /**
     * Overridden to return an EditorComponent specifically.
     */
    override fun getComponent(): EditorComponent

    /**
     * Must be called before getComponent is used. Each of the three provider lambdas is meant to
     * be applied to the activity argument.
     */
    fun initRendererDependencies(
        activity: FragmentActivity,
        mediaViewerLauncher: MediaViewerLauncher,
        navigationHelper: NavigationHelper,
        accountMatcher: AccountMatcher,
        profileCardLoader: ProfileCardLoader,
        editorFactory: EditorFactory,
        emojiFactoryProvider: (FragmentActivity) -> EmojiFactory,
        emojiViewModelProvider: (FragmentActivity) -> EmojiViewModel,
        emojiGetterProvider: (FragmentActivity) -> EmojiGetter
    )

    override fun onMentionClick(id: String, mention: String?, accessLevel: Mention.AccessLevel?, v: View)

    /**
     * href may be null, and implementations must handle that case.
     */
    override fun onUrlClicked(href: String?)
}
