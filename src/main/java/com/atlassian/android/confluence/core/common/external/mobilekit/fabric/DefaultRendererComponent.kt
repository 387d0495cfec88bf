/*
 * Builds one configured Renderer for the native renderer module and returns the cloud and media
 * services settings it was given. Constructor values are kept, and the Renderer is created lazily
 * on the first createRenderer call. Creation wraps the activity and this component in a
 * DiContextWrapper, then picks a constructor overload based on the smart-links flag. It then
 * applies the same display settings to either result.
 */
package com.atlassian.android.confluence.core.common.external.mobilekit.fabric

import androidx.fragment.app.FragmentActivity
import com.atlassian.android.confluence.core.feature.viewpage.fabric.config.FabricEditorConfig
import com.atlassian.mobilekit.fabric.common.CloudConfig
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider
import com.atlassian.mobilekit.module.editor.render.GlideImageGetter
import com.atlassian.mobilekit.module.editor.render.impl.EmojiGetter
import com.atlassian.mobilekit.module.editor.service.ActionViewModel
import com.atlassian.mobilekit.module.editor.service.EmojiRefreshCallback
import com.atlassian.mobilekit.module.emoji.EmojiViewModel
import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaServicesConfiguration
import com.atlassian.mobilekit.renderer.nativerenderer.MediaServicesConfigurationProvider
import com.atlassian.mobilekit.renderer.nativerenderer.NativeRendererComponent
import com.atlassian.mobilekit.renderer.nativerenderer.NativeRendererConfig
import com.atlassian.mobilekit.renderer.nativerenderer.Renderer
import com.atlassian.mobilekit.servicelocator.DiContextWrapper

class DefaultRendererComponent(
    activity: FragmentActivity,
    analyticsContextProvider: AnalyticsContextProvider,
    fabricEditorConfig: FabricEditorConfig,
    emojiViewModel: EmojiViewModel,
    private val emojiGetter: EmojiGetter,
    private val hybridCloudConfig: CloudConfig,
    private val mediaServicesConfiguration: MediaServicesConfiguration
) : NativeRendererComponent,
    MediaServicesConfigurationProvider {

    private val glideImageGetter: GlideImageGetter = object : GlideImageGetter(activity) {}
    /**
     * Built only on first access, so every createRenderer call returns this same instance and the
     * settings below run once.
     */
    private val renderer by lazy {
        val diContextWrapper = DiContextWrapper(activity, this)
        // With smart links on, the overload also receives the cloud config and
        // NativeRendererConfig(true); otherwise only the four shared arguments are passed.
        val renderer = if (fabricEditorConfig.fabricSmartLinks) {
            Renderer(
                diContextWrapper,
                glideImageGetter,
                createEmojiGetter(),
                analyticsContextProvider,
                hybridCloudConfig,
                NativeRendererConfig(true)
            )
        } else {
            Renderer(
                diContextWrapper,
                glideImageGetter,
                createEmojiGetter(),
                analyticsContextProvider
            )
        }

        // These settings come after the branch, so they apply to the renderer from either
        // constructor.
        renderer.enableActionModification = { true }
        renderer.emojiRefreshCallback = EmojiRefreshCallback(emojiViewModel)
        renderer.nativeRendererConfig.isTextSelectable = true
        renderer.nativeRendererConfig.isCustomPanelEnabled = fabricEditorConfig.hybridEditorCustomPanel
        renderer.nativeRendererConfig.enableCodeBidiWarning = true
        renderer
    }

    override fun createRenderer(): Renderer {
        return renderer
    }

    fun createActionViewModel(): ActionViewModel {
        // Always throws, so callers cannot obtain an ActionViewModel from this component.
        throw UnsupportedOperationException("Actions are not implemented in Confluence")
    }

    override fun cloudConfig(): CloudConfig {
        return hybridCloudConfig
    }

    /**
     * Returns the injected getter instead of making a new one, so both renderer branches share it.
     */
    fun createEmojiGetter() = emojiGetter

    override fun getConfiguration(): MediaServicesConfiguration {
        return mediaServicesConfiguration
    }
}
