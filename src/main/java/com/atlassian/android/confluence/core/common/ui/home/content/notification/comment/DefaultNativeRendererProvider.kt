package com.atlassian.android.confluence.core.common.ui.home.content.notification.comment

import androidx.fragment.app.FragmentActivity
import com.atlassian.android.confluence.core.common.internal.account.provider.AccountMatcher
import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaServicesConfiguration
import com.atlassian.mobilekit.renderer.nativerenderer.NativeRendererComponent
import com.atlassian.mobilekit.renderer.nativerenderer.Renderer

/**
 * Default implementation of [NativeRendererProvider]. Delegates to [rendererFactory]
 * for creating the component and keeps the resulting [NativeRendererComponent]
 * so it can be handed out for any page.
 */
class DefaultNativeRendererProvider(
    private val accountMatcher: AccountMatcher,
    private val rendererFactory: RendererFactory,
    private val pageIdProvider: NotificationPageIdProvider,
    private val mediaServicesConfiguration: MediaServicesConfiguration
) : NativeRendererProvider {
    /**
     * Stays unset until initDependencies runs, so calling getComponent first throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var rendererComponent: NativeRendererComponent

    /**
     * Sets up the [NativeRendererComponent] required for [Renderer] and initializes it.
     */
    override fun initDependencies(activity: FragmentActivity) {
        rendererFactory.createComponent(activity, mediaServicesConfiguration).let { component ->
            component.createRenderer().apply(this::initRenderer)

            // Assigned only after the renderer is configured; a later initDependencies call
            // replaces the component for every subsequent caller.
            rendererComponent = component
        }
    }

    /**
     * Initializes [Renderer] with the self mention check.
     */
    private fun initRenderer(renderer: Renderer) {
        renderer.apply {
            // Whether a mention refers to the current user is decided by accountMatcher, not by
            // the renderer.
            selfMention = { mention -> accountMatcher.apply(mention) }
        }
    }

    override fun getComponent(pageId: Long): NativeRendererComponent {
        // Every page gets the same component. Only the page id held by pageIdProvider changes, so
        // the most recent pageId applies to all holders.
        return rendererComponent.also {
            setPageId(pageId)
        }
    }

    private fun setPageId(pageId: Long) {
        pageIdProvider.setPageId(pageId)
    }
}
