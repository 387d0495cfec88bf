/*
 * Combines the text, image, mention, media file, smart link, emoji and action render handlers into
 * one object. The companion's invoke operator returns a private implementation, which forwards
 * each handler interface to a delegate built once from the given arguments. Mention handling is
 * chosen at construction. With a profile fetcher factory, a mention click can open a profile card;
 * without one, the default mention handler is used. The URL click listener lives on the
 * implementation itself and starts as null.
 */
package com.atlassian.mobilekit.renderer.nativerenderer

import android.content.Context
import android.text.Html
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.atlassian.mobilekit.androidextensions.resolveActivity
import com.atlassian.mobilekit.fabric.common.CloudConfig
import com.atlassian.mobilekit.module.actions.ActionRender
import com.atlassian.mobilekit.module.directory.model.Profile
import com.atlassian.mobilekit.module.editor.render.EmojiRender
import com.atlassian.mobilekit.module.editor.render.MediaFileRender
import com.atlassian.mobilekit.module.editor.render.MentionRender
import com.atlassian.mobilekit.module.editor.render.impl.EmojiGetter
import com.atlassian.mobilekit.module.mentions.Mention
import com.atlassian.mobilekit.module.mentions.MentionClickListener
import com.atlassian.mobilekit.module.profiles.ProfileCardBuilder
import com.atlassian.mobilekit.module.profiles.model.OnProfileActionClickListener
import com.atlassian.mobilekit.module.profiles.model.ProfileFetcherFactory
import com.atlassian.mobilekit.renderer.core.render.ImageRender
import com.atlassian.mobilekit.renderer.core.render.OnUrlClickListener
import com.atlassian.mobilekit.renderer.core.render.TextRender
import com.atlassian.mobilekit.renderer.core.render.smartlink.SmartLinkRender
import kotlinx.coroutines.CoroutineScope

interface NativeRendererRendersHandler :
    TextRender.Handler,
    ImageRender.Handler,
    MentionRender.Handler,
    MediaFileRender.Handler,
    SmartLinkRender.Handler,
    EmojiRender.Handler,
    ActionRender.Handler {

    companion object {
        /**
         * Lets callers write NativeRendererRendersHandler(...) as if it were a constructor, while
         * the implementing class stays private.
         */
        operator fun invoke(
            context: Context,
            imageGetter: Html.ImageGetter?,
            emojiGetter: EmojiGetter?,
            cloudConfig: CloudConfig?,
            nativeRendererConfig: NativeRendererConfig,
            profileFetcherFactory: ProfileFetcherFactory?,
            scope: CoroutineScope
        ): NativeRendererRendersHandler {
            return NativeRendererRendersHandlerImpl(
                context = context,
                imageGetter = imageGetter,
                emojiGetter = emojiGetter,
                cloudConfig = cloudConfig,
                nativeRendererConfig = nativeRendererConfig,
                profileFetcherFactory = profileFetcherFactory,
                scope = scope
            )
        }
    }

    /**
     * Each interface is served by a delegate object created once per instance. The same
     * nativeRendererConfig instance is passed to both the smart link handler and the mention
     * handler.
     */
    @Suppress("LongParameterList")
    private class NativeRendererRendersHandlerImpl(
        context: Context,
        imageGetter: Html.ImageGetter?,
        emojiGetter: EmojiGetter?,
        cloudConfig: CloudConfig?,
        nativeRendererConfig: NativeRendererConfig,
        profileFetcherFactory: ProfileFetcherFactory?,
        scope: CoroutineScope
    ) : NativeRendererRendersHandler,
        TextRender.Handler by TextRender.DefaultHandler(),
        ImageRender.Handler by ImageRender.DefaultHandler(context, imageGetter),
        MentionRender.Handler by getMentionRenderHandler(context, nativeRendererConfig, profileFetcherFactory),
        MediaFileRender.Handler by MediaFileRender.DefaultHandler(),
        SmartLinkRender.Handler by SmartLinkRender.DefaultHandler(cloudConfig, nativeRendererConfig, scope),
        EmojiRender.Handler by EmojiRender.DefaultHandler(emojiGetter),
        ActionRender.Handler by ActionRender.DefaultHandler() {

        /**
         * Because it is overridden in the class body, this property is used instead of any
         * delegate's. It stays null until a caller assigns a listener.
         */
        override var onUrlClickListener: OnUrlClickListener? = null

        companion object {
            /**
             * Kept in the companion because it runs inside the supertype delegation list, where no
             * instance state is available yet.
             */
            fun getMentionRenderHandler(
                context: Context,
                nativeRendererConfig: NativeRendererConfig,
                profileFetcherFactory: ProfileFetcherFactory?
            ): MentionRender.Handler {
                // For example, a non-null factory yields the profile card handler, and a null
                // factory falls back to MentionRender.DefaultHandler.
                return if (profileFetcherFactory != null) {
                    MentionRenderProfileCardHandler(context, nativeRendererConfig, profileFetcherFactory)
                } else {
                    MentionRender.DefaultHandler()
                }
            }
        }
    }

    /**
     * Opens a profile card for the clicked mention's id when the config flag allows it and the
     * context leads to a FragmentActivity. In every other case the click does nothing.
     */
    class ShowProfileCardClickListener(
        private val context: Context,
        private val nativeRendererConfig: NativeRendererConfig,
        private val profileFetcherFactory: ProfileFetcherFactory
    ) : MentionClickListener {
        override fun onMentionClick(id: String, text: String?, accessLevel: Mention.AccessLevel?, v: View) {
            // The flag is read on each click, so when it is false no card is built.
            if (!nativeRendererConfig.isShowProfileCardWhenMentionClickedEnabled) return

            // The given context may wrap an activity, so it is resolved first. The card is shown
            // only when the result is a FragmentActivity.
            val actualContext = context.resolveActivity()
            if (actualContext is FragmentActivity) {

                // Given to the card builder as its action listener. Any profile action tapped on
                // the card is ignored.
                val onProfileActionClickListener = object : OnProfileActionClickListener {
                    override fun onProfileActionClicked(actionId: Int, profile: Profile) {
                        // profile actions are ignored
                    }
                }

                // A new builder and card are made on every click, for the mentioned id, and shown
                // on the resolved activity.
                val builder = ProfileCardBuilder.withConfig(onProfileActionClickListener, profileFetcherFactory)
                builder.withProfile(id)
                builder.build().startDisplay(actualContext)
            }
        }
    }

    /**
     * Used only when a profile fetcher factory is supplied. Its mention clicks go to the profile
     * card listener.
     */
    private class MentionRenderProfileCardHandler(
        context: Context,
        nativeRendererConfig: NativeRendererConfig,
        profileFetcherFactory: ProfileFetcherFactory
    ) : MentionRender.Handler {

        /**
         * Starts as null, so no self-mention check is supplied unless a caller sets one.
         */
        override var selfMention: ((String) -> Boolean)? = null
        /**
         * Set at construction. Because it is a var, a caller may replace it with another listener.
         */
        override var mentionClickListener: MentionClickListener? =
            ShowProfileCardClickListener(context, nativeRendererConfig, profileFetcherFactory)
    }
}
