/*
 * Connects the editor's renderer to app navigation, media viewing and profile cards.
 * initRendererDependencies must run first: it stores the collaborators, builds the emoji helpers
 * from the activity, and then calls initRenderer. initRenderer forces the lazy editor component
 * and registers this object as the renderer's filmstrip, mention and URL listener. After that,
 * renderer clicks come back through the override methods and are passed on to the stored helpers.
 */
package com.atlassian.android.confluence.core.common.external.mobilekit.fabric

import android.net.Uri
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.atlassian.android.confluence.core.common.internal.account.provider.AccountMatcher
import com.atlassian.android.confluence.core.common.internal.media.MediaViewerLauncher
import com.atlassian.android.confluence.core.common.ui.profile.ProfileCardLoader
import com.atlassian.android.confluence.core.common.util.delegate.Weak
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.NavigationHelper
import com.atlassian.mobilekit.module.editor.render.impl.EmojiGetter
import com.atlassian.mobilekit.module.emoji.EmojiFactory
import com.atlassian.mobilekit.module.emoji.EmojiViewModel
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaItemConfiguration
import com.atlassian.mobilekit.module.mediaservices.common.api.FileLocator
import com.atlassian.mobilekit.module.mentions.Mention

class RendererDelegate : RendererProvider {
    /**
     * Nullable. It is read with !! when the editor component is first built, and with a null check
     * on mention clicks.
     */
    private var activity by Weak<FragmentActivity>(null)

    private lateinit var navigationHelper: NavigationHelper
    private lateinit var emojiFactory: EmojiFactory
    private lateinit var emojiViewModel: EmojiViewModel
    private lateinit var emojiGetter: EmojiGetter
    private lateinit var accountMatcher: AccountMatcher
    private lateinit var editorFactory: EditorFactory
    private lateinit var mediaViewerLauncher: MediaViewerLauncher
    private lateinit var profileCardLoader: ProfileCardLoader

    /**
     * Built once, on first access, and then cached, so a later initRendererDependencies call with
     * another activity keeps the first component. Reading it before dependencies are set throws,
     * because editorFactory is lateinit.
     */
    private val editorComponent by lazy {
        editorFactory.getEditorComponent(activity!!, emojiFactory, emojiViewModel, emojiGetter)
    }

    override fun getComponent() = editorComponent

    private fun initRenderer() {
        val renderer = editorComponent.createRenderer()
        renderer.selfMention = accountMatcher::apply
        renderer.filmstripItemListener = this
        renderer.mentionClickListener = this
        renderer.onUrlClickListener = this
    }

    override fun initRendererDependencies(
        activity: FragmentActivity,
        mediaViewerLauncher: MediaViewerLauncher,
        navigationHelper: NavigationHelper,
        accountMatcher: AccountMatcher,
        profileCardLoader: ProfileCardLoader,
        editorFactory: EditorFactory,
        emojiFactoryProvider: (FragmentActivity) -> EmojiFactory,
        emojiViewModelProvider: (FragmentActivity) -> EmojiViewModel,
        emojiGetterProvider: (FragmentActivity) -> EmojiGetter
    ) {
        this.activity = activity
        this.mediaViewerLauncher = mediaViewerLauncher
        this.navigationHelper = navigationHelper
        this.accountMatcher = accountMatcher
        this.profileCardLoader = profileCardLoader
        this.editorFactory = editorFactory
        // All three emoji providers get the same activity that the editor component is later built
        // from.
        this.emojiViewModel = emojiViewModelProvider(activity)
        this.emojiFactory = emojiFactoryProvider(activity)
        this.emojiGetter = emojiGetterProvider(activity)
        // This call must stay last, because it forces editorComponent, which reads activity and
        // the three emoji fields. If those fields were assigned after it, the lateinit reads would
        // throw.
        initRenderer()
    }

    override fun onUrlClicked(href: String?) {
        // A null href is ignored.
        href?.let { navigationHelper.requestNavigationTo(it) }
    }

    override fun openLink(link: Uri) {
        // Uri links take the same navigation path as URL clicks from the renderer.
        onUrlClicked(link.toString())
    }

    override fun openFile(mediaItemConfigurations: List<MediaItemConfiguration>, position: Int) {}

    override fun openFiles(fileLocators: MutableList<FileLocator>, startingPosition: Int) {
        mediaViewerLauncher.openFiles(fileLocators, startingPosition)
    }

    override fun onMentionClick(id: String, mention: String?, accessLevel: Mention.AccessLevel?, v: View) {
        // Only the mention id is used. If activity is null, no card is shown.
        activity?.let {
            profileCardLoader.showCard(id, it)
        }
    }
}
