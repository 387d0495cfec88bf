/*
 * Supplies Confluence's settings and services for the hybrid editor and renderer, built from site
 * flags in SiteConfig and from dependencies passed to the constructor. ConnieEditorComponent
 * passes mention and emoji calls to the injected delegates through Kotlin interface delegation. It
 * sends the renderer-side calls (cloud config, action view model, emoji getter, renderer) to a
 * DefaultRendererComponent built when the component is constructed. The full editor config is
 * rebuilt from SiteConfig on every call, while the renderer config and the media picker factory
 * are made once per instance and reused. The compact editor configs come from a companion function
 * that needs no instance.
 */
package com.atlassian.android.confluence.core.common.external.mobilekit.fabric

import androidx.fragment.app.FragmentActivity
import com.atlassian.android.confluence.core.common.config.SiteConfig
import com.atlassian.android.confluence.core.common.twpcomponents.R
import com.atlassian.mobilekit.appchrome.plugin.auth.SignedInAuthAccountProvider
import com.atlassian.mobilekit.editor.hybrid.CodeBlockOptions
import com.atlassian.mobilekit.editor.hybrid.DividerOptions
import com.atlassian.mobilekit.editor.hybrid.EditorAppearance
import com.atlassian.mobilekit.editor.hybrid.EditorConfig
import com.atlassian.mobilekit.editor.hybrid.ExpandOptions
import com.atlassian.mobilekit.editor.hybrid.ExtensionOptions
import com.atlassian.mobilekit.editor.hybrid.LayoutOptions
import com.atlassian.mobilekit.editor.hybrid.LinkOptions
import com.atlassian.mobilekit.editor.hybrid.MediaSingleOptions
import com.atlassian.mobilekit.editor.hybrid.PanelOptions
import com.atlassian.mobilekit.editor.hybrid.TableOptions
import com.atlassian.mobilekit.editor.mini.MiniEditorConfigurationCapabilities
import com.atlassian.mobilekit.fabric.common.CloudConfig
import com.atlassian.mobilekit.hybrid.core.AccountIdProvider
import com.atlassian.mobilekit.hybrid.core.WebRequestInterceptor
import com.atlassian.mobilekit.module.actions.service.ActionService
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider
import com.atlassian.mobilekit.module.editor.dependency.MediaPickerFactory
import com.atlassian.mobilekit.module.editor.media.MediaPickerWrapper
import com.atlassian.mobilekit.module.editor.media.MediaUploaderListener
import com.atlassian.mobilekit.module.editor.render.impl.EmojiGetter
import com.atlassian.mobilekit.module.editor.service.ActionViewModel
import com.atlassian.mobilekit.module.emoji.EmojiFactory
import com.atlassian.mobilekit.module.emoji.EmojiViewModel
import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaCollectionRequest
import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaServicesConfiguration
import com.atlassian.mobilekit.module.mediaservices.apiclient.loaders.MediaUploader
import com.atlassian.mobilekit.module.mediaservices.picker.ActivityLauncher
import com.atlassian.mobilekit.module.mediaservices.picker.MediaPicker
import com.atlassian.mobilekit.module.mediaservices.picker.listener.MediaPickerListener
import com.atlassian.mobilekit.module.mentions.MentionProvider
import com.atlassian.mobilekit.module.reactions.ReactionEmojiDrawableProvider
import com.atlassian.mobilekit.module.reactions.ReactionService
import com.atlassian.mobilekit.renderer.hybrid.HybridRendererConfig
import com.atlassian.mobilekit.renderer.nativerenderer.NativeRendererComponent
import com.atlassian.mobilekit.renderer.nativerenderer.Renderer

/**
 * The FragmentActivity is kept for the whole life of the instance and is used for the editor
 * placeholder string, for media picking and by the renderer delegate. Members named in the
 * interface delegations but overridden below, such as createMentionProvider, use the body given
 * here and not the delegate's.
 */
class ConnieEditorComponent constructor(
    private val activity: FragmentActivity,
    private val mediaServicesConfiguration: MediaServicesConfiguration,
    private val mediaCollectionRequest: MediaCollectionRequest,
    private val analyticsContextProvider: AnalyticsContextProvider,
    private val miniEditorConfigurationCapabilities: MiniEditorConfigurationCapabilities,
    private val fabricEditorConfig: SiteConfig,
    private val signedInAuthAccountProvider: SignedInAuthAccountProvider,
    private val mediaUploaderListener: MediaUploaderListener,
    private val compactEditorConfig: CompactEditorConfig,
    private val emojiFactory: EmojiFactory,
    private val emojiViewModel: EmojiViewModel,
    private val emojiGetter: EmojiGetter,
    private val activityLauncherProvider: (FragmentActivity) -> ActivityLauncher,
    private val reactionService: ReactionService,
    private val reactionEmojiDrawableProvider: ReactionEmojiDrawableProvider,
    private val mentionProviderDelegate: MentionProviderDelegate,
    private val cloudConfig: CloudConfig
) : EditorComponent,
    MentionProviderDelegate by mentionProviderDelegate,
    EmojiFactory by emojiFactory,
    NativeRendererComponent {

    /**
     * Created eagerly during construction from a subset of the same dependencies. cloudConfig() is
     * answered by this delegate and not read from the cloudConfig field directly, so the two stay
     * in step only as far as the delegate returns what it was given.
     */
    private val rendererDelegate = DefaultRendererComponent(
        activity = activity,
        analyticsContextProvider = analyticsContextProvider,
        fabricEditorConfig = fabricEditorConfig,
        emojiViewModel = emojiViewModel,
        emojiGetter = emojiGetter,
        hybridCloudConfig = cloudConfig,
        mediaServicesConfiguration = mediaServicesConfiguration
    )

    /**
     * Always true, whatever the site flags are.
     */
    override fun rollbackIfReactionRequestFailed(): Boolean = true

    override fun createConfigurationCapabilities(): MiniEditorConfigurationCapabilities = miniEditorConfigurationCapabilities

    /**
     * Returns a new EditorConfig on each call. The site flags are read at call time, so a later
     * change to fabricEditorConfig shows up in the next config. adaptiveCapabilities forces the unlink
     * and open-link entries off.
     */
    override fun createHybridEditorConfig(): EditorConfig = EditorConfig(
        isSmartLinkEnabled = fabricEditorConfig.fabricSmartLinks,
        isReuseWebViewEnabled = fabricEditorConfig.fabricEditorWebViewReuse,
        isImagifyEnabled = fabricEditorConfig.fabricEditorImagify,
        useUnpredictableInputRule = fabricEditorConfig.hybridEditorUnpredictableInputRules,
        localIdGenerationOnTables = fabricEditorConfig.hybridEditorLocalIdGenerationOnTables,
        dataConsumerMark = fabricEditorConfig.hybridEditorDataConsumerMark,
        placeholder = activity.getString(R.string.hybrid_editor_placeholder_text),
        isDynamicFontSizingEnabled = fabricEditorConfig.hybridEditorDynamicFontSizing,
        isLightDarkThemingEnabled = true,
        panelOptions = PanelOptions(
            enableCustomPanel = fabricEditorConfig.hybridEditorCustomPanel
        ),
        tableOptions = TableOptions(
            enableAdd = true
        ),
        layoutOptions = LayoutOptions(
            enableAdd = true
        ),
        expandOptions = ExpandOptions(
            enableAdd = true
        ),
        mediaSingleOptions = MediaSingleOptions(
            enableEdit = fabricEditorConfig.hybridEditorEditMediaSingle
        ),
        codeBlockOptions = CodeBlockOptions(),
        linkOptions = LinkOptions(
            enableAdd = fabricEditorConfig.hybridEditorAddLinks,
            enableEdit = fabricEditorConfig.hybridEditorEditLinks,
            enableSearch = fabricEditorConfig.hybridEditorSearchLinks
        ),
        extensionOptions = ExtensionOptions(),
        dividerOptions = DividerOptions(
            enableAdd = true
        ),
        adaptiveCapabilities = mapOf(
            "editor.link.unlink" to false,
            "editor.link.openLink" to false
        )
    )

    /**
     * Rebuilt on each call from the current site flags, like the full editor config. It shares the
     * companion builder with the inline-comment variant, and the only argument that differs is
     * isInline.
     */
    override fun createCompactEditorConfig(): EditorConfig =
        createStaticCompactEditorConfig(
            siteConfig = fabricEditorConfig,
            compactEditorConfig = compactEditorConfig,
            isInline = false
        )

    override fun createInlineCommentCompactEditorConfig(): EditorConfig =
        createStaticCompactEditorConfig(
            siteConfig = fabricEditorConfig,
            compactEditorConfig = compactEditorConfig,
            isInline = true
        )

    override fun reactionService(): ReactionService = reactionService

    override fun reactionEmojiDrawableProvider(): ReactionEmojiDrawableProvider = reactionEmojiDrawableProvider

    /**
     * Kotlin's default lazy is synchronized, so only one factory object is ever created, on the
     * first read of mediaServicesFactory. Each createMediaPicker call still builds a new
     * MediaPicker and wrapper around the listener it is given.
     */
    private val mediaPickerFactory by lazy {
        object : MediaPickerFactory {
            override fun createMediaPicker(listener: MediaPickerListener): MediaPickerWrapper {
                // Held in a local so that the picker and its launch lambda refer to the same
                // activity. The ActivityLauncher is fetched from activityLauncherProvider each
                // time an intent is launched, not when the picker is created.
                val currentActivity = activity
                val picker = MediaPicker(
                    activity = currentActivity,
                    mediaPickerListener = listener,
                    activityLauncher = { nextIntent, result ->
                        activityLauncherProvider(currentActivity)
                            .startActivityForResult(nextIntent, result)
                    }
                )
                return MediaPickerWrapper(picker)
            }

            /**
             * The newMediaUploader flag is read when each uploader is built, so a change to the
             * site flag affects uploaders created afterwards but not ones that already exist.
             */
            override fun createMediaUploader(): MediaUploader = MediaUploader(
                mediaServicesConfiguration,
                mediaCollectionRequest,
                newMediaUploaderEnabled = fabricEditorConfig.newMediaUploader
            )
        }
    }

    override fun mediaUploaderListener(): MediaUploaderListener = mediaUploaderListener

    /**
     * A computed getter with no backing field; the first read starts the lazy creation above.
     */
    override val mediaServicesFactory: MediaPickerFactory get() = mediaPickerFactory

    /**
     * Provides an interceptor for web requests originated by media services loaders.
     *
     * @return a nullable instance of a WebRequestInterceptor that handles web requests interceptions
     */
    override fun webResourceInterceptor(): WebRequestInterceptor? = null

    /**
     * Unlike the editor config, this is built once while the instance is constructed. The site
     * flags are read only at that point, so later changes to fabricEditorConfig never reach the
     * renderer config.
     */
    private val hybridRendererConfig: HybridRendererConfig =
        HybridRendererConfig().apply {
            isProfileCardEnabled = true
            isSmartLinkEnabled = fabricEditorConfig.fabricSmartLinks
            isInlineCommentsEnabled = true
            isCreateInlineCommentsEnabled = true
            // The renderer reads its own WebView-reuse flag, separate from
            // fabricEditorWebViewReuse, which the full editor config uses.
            isReuseWebViewEnabled = fabricEditorConfig.fabricRendererWebViewReuse
            isHeadingAnchorLinksEnabled = true
            isLightDarkThemingEnabled = true
            isLegacyMobileMacrosEnabled = true
            isDynamicFontSizingEnabled = fabricEditorConfig.hybridRendererDynamicFontSizing
            // Follows the editor's custom-panel flag, so custom panels are switched on or off in
            // the renderer and both editor configs together.
            isCustomPanelEnabled = fabricEditorConfig.hybridEditorCustomPanel
            codeBidiWarnings = true
        }

    /**
     * Hands back the same mutable object on every call, so a property set by one caller is seen by
     * every later caller.
     */
    override fun createRendererConfig(): HybridRendererConfig = hybridRendererConfig

    /**
     * A new wrapper is made on each call, but the account id is looked up on every getAccountId
     * call. It therefore reflects whichever account signedInAuthAccountProvider returns at that
     * moment, not at creation.
     */
    override fun provideAccountIdProvider(): AccountIdProvider = object : AccountIdProvider {
        override fun getAccountId(): String =
            signedInAuthAccountProvider.get().remoteId
    }

    /**
     * Every call throws, so any code path that asks this component for an ActionService fails at
     * run time.
     */
    override fun createActionService(): ActionService =
        throw UnsupportedOperationException(
            "Actions are not implemented in Confluence"
        )

    override fun analyticsContextProvider(): AnalyticsContextProvider = analyticsContextProvider

    /**
     * mentionProvider is supplied by mentionProviderDelegate through interface delegation.
     */
    override fun createMentionProvider(): MentionProvider = mentionProvider

    /**
     * This and the next three overrides forward directly to rendererDelegate and add no logic of
     * their own.
     */
    override fun cloudConfig(): CloudConfig = rendererDelegate.cloudConfig()

    override fun createActionViewModel(): ActionViewModel = rendererDelegate.createActionViewModel()

    override fun createEmojiGetter(): EmojiGetter = rendererDelegate.createEmojiGetter()

    override fun createRenderer(): Renderer = rendererDelegate.createRenderer()

    companion object {
        // Usable without an instance because it reads only its arguments. WebView reuse is fixed
        // to true here whatever the site flag says, adding layouts is turned off, and table,
        // expand, divider and link options are left at EditorConfig's defaults. The compact
        // appearance is placed using enclosingContainerId from compactEditorConfig.
        fun createStaticCompactEditorConfig(
            siteConfig: SiteConfig,
            compactEditorConfig: CompactEditorConfig,
            isInline: Boolean
        ): EditorConfig =
            EditorConfig(
                isSmartLinkEnabled = siteConfig.fabricSmartLinks,
                isReuseWebViewEnabled = true,
                editorAppearance = EditorAppearance.Compact(
                    enclosingContainerId = compactEditorConfig.enclosingContainerId
                ),
                isDynamicFontSizingEnabled = siteConfig.hybridEditorDynamicFontSizing,
                isLightDarkThemingEnabled = true,
                panelOptions = PanelOptions(
                    enableCustomPanel = siteConfig.hybridEditorCustomPanel
                ),
                layoutOptions = LayoutOptions(
                    enableAdd = false
                ),
                // Compact editors take the MediaSingleOptions defaults; the full editor follows
                // the site flag.
                mediaSingleOptions = MediaSingleOptions()
            )
    }
}
