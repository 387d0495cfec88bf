/*
 * Builds a new DefaultRendererComponent on each call to createComponent and keeps nothing between
 * calls. The cloud config, analytics context provider and site config are fixed at construction.
 * The emoji view model and emoji getter come from provider functions that are called with each
 * activity. The media services configuration is supplied by the caller on every call, not at
 * construction.
 */
package com.atlassian.android.confluence.core.common.ui.home.content.notification.comment

import androidx.fragment.app.FragmentActivity
import com.atlassian.android.confluence.core.common.config.SiteConfig
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.DefaultRendererComponent
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.di.FabricCloudConfig
import com.atlassian.mobilekit.fabric.common.CloudConfig
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider
import com.atlassian.mobilekit.module.editor.render.impl.EmojiGetter
import com.atlassian.mobilekit.module.emoji.EmojiViewModel
import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaServicesConfiguration
import com.atlassian.mobilekit.renderer.nativerenderer.NativeRendererComponent

/**
 * Default implementation of [RendererFactory]. This factory is responsible for
 * preparing the [NativeRendererComponent] objects used for rendering inside
 * mobilekit library.
 */
class DefaultRendererFactory(
    @FabricCloudConfig private val cloudConfig: CloudConfig,
    private val analyticsContextProvider: AnalyticsContextProvider,
    private val fabricEditorConfig: SiteConfig,
    private val emojiViewModelProvider: (FragmentActivity) -> EmojiViewModel,
    private val emojiGetterProvider: (FragmentActivity) -> EmojiGetter
) : RendererFactory {

    /**
     * Creates a [NativeRendererComponent] for the given [activity].
     */
    override fun createComponent(
        activity: FragmentActivity,
        mediaServicesConfiguration: MediaServicesConfiguration
    ): NativeRendererComponent {
        // The two emoji providers are called here, with this activity, every time a component is
        // created. The arguments are positional, so their order follows the
        // DefaultRendererComponent constructor.
        return DefaultRendererComponent(
            activity,
            analyticsContextProvider,
            fabricEditorConfig,
            emojiViewModelProvider(activity),
            emojiGetterProvider(activity),
            cloudConfig,
            mediaServicesConfiguration
        )
    }
}
