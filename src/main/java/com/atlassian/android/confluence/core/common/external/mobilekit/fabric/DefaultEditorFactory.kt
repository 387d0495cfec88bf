/*
 * Builds editor components wired with the injected media, analytics, mention, reaction and cloud
 * settings, and routes media picker launches and their results. getEditorComponent creates a
 * ConnieEditorComponent, hands it a reference to getActivityLauncher, and stores a
 * MediaResultHandler bound to the newest component. registerActivityLauncher watches a fragment's
 * lifecycle so that the fragment launches activities from ON_CREATE until ON_DESTROY.
 * getMediaUploadItems passes activity results to the stored handler, so it yields items only after
 * getEditorComponent has run at least once.
 */
package com.atlassian.android.confluence.core.common.external.mobilekit.fabric

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.atlassian.android.confluence.core.common.config.SiteConfig
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.di.FabricCloudConfig
import com.atlassian.mobilekit.appchrome.plugin.auth.SignedInAuthAccountProvider
import com.atlassian.mobilekit.editor.mini.MiniEditorConfigurationCapabilities
import com.atlassian.mobilekit.fabric.common.CloudConfig
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider
import com.atlassian.mobilekit.module.editor.media.MediaResultHandler
import com.atlassian.mobilekit.module.editor.media.MediaUploaderListener
import com.atlassian.mobilekit.module.editor.render.impl.EmojiGetter
import com.atlassian.mobilekit.module.emoji.EmojiFactory
import com.atlassian.mobilekit.module.emoji.EmojiViewModel
import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaCollectionRequest
import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaServicesConfiguration
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaUploadItem
import com.atlassian.mobilekit.module.mediaservices.picker.ActivityLauncher
import com.atlassian.mobilekit.module.reactions.ReactionEmojiDrawableProvider
import com.atlassian.mobilekit.module.reactions.ReactionService

class DefaultEditorFactory(
    private val mediaServicesConfiguration: MediaServicesConfiguration,
    private val mediaCollectionRequest: MediaCollectionRequest,
    private val analyticsContextProvider: AnalyticsContextProvider,
    private val miniEditorConfigurationCapabilities: MiniEditorConfigurationCapabilities,
    private val siteConfig: SiteConfig,
    private val signedInAuthAccountProvider: SignedInAuthAccountProvider,
    private val mediaUploaderListener: MediaUploaderListener,
    private val compactEditorConfig: CompactEditorConfig,
    private val mentionProviderDelegate: MentionProviderDelegate,
    private val reactionsService: ReactionService,
    private val reactionEmojiDrawableProvider: ReactionEmojiDrawableProvider,
    @FabricCloudConfig private val hybridCloudConfig: CloudConfig
) : EditorFactory {
    /**
     * Holds at most one fragment with its launcher. Each registered fragment's ON_CREATE
     * overwrites it. It is null when no fragment is registered or the registered one has been
     * destroyed.
     */
    private var fragmentActivityLauncherPair: Pair<Fragment, ActivityLauncher>? = null
    /**
     * Replaced on every getEditorComponent call, so results go to the most recently built
     * component. It is null before the first call.
     */
    private var mediaResultHandler: MediaResultHandler? = null

    /**
     * The launcher is passed as a function reference, not a value, so the component gets whatever
     * getActivityLauncher returns each time it calls it, not what was registered at creation.
     */
    override fun getEditorComponent(
        activity: FragmentActivity,
        emojiFactory: EmojiFactory,
        emojiViewModel: EmojiViewModel,
        emojiGetter: EmojiGetter
    ): EditorComponent =
        ConnieEditorComponent(
            activity,
            mediaServicesConfiguration,
            mediaCollectionRequest,
            analyticsContextProvider,
            miniEditorConfigurationCapabilities,
            siteConfig,
            signedInAuthAccountProvider,
            mediaUploaderListener,
            compactEditorConfig,
            emojiFactory,
            emojiViewModel,
            emojiGetter,
            ::getActivityLauncher,
            reactionsService,
            reactionEmojiDrawableProvider,
            mentionProviderDelegate,
            hybridCloudConfig
        ).apply {
            // Building a second component rebinds this handler, and results then go to the second
            // component only.
            mediaResultHandler = MediaResultHandler.with(this)
        }

    // Prefers the launcher of a registered fragment, falling back to the activity.
    private fun getActivityLauncher(activity: FragmentActivity): ActivityLauncher =
        fragmentActivityLauncherPair?.second ?: object : ActivityLauncher {
            override fun startActivityForResult(intent: Intent, requestCode: Int) {
                // Routes through the activity, so the result arrives in the activity's
                // onActivityResult rather than in a fragment's.
                activity.startActivityForResult(intent, requestCode)
            }
        }

    override fun registerActivityLauncher(fragment: Fragment) =
        fragment.lifecycle.addObserver(object : LifecycleObserver {
            // AndroidX replays missed events to a newly added observer, so a fragment registered
            // after creation still sets the pair at once.
            @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
            fun onStart() {
                fragmentActivityLauncherPair =
                        fragment to object : ActivityLauncher {
                            override fun startActivityForResult(intent: Intent, requestCode: Int) =
                                fragment.startActivityForResult(intent, requestCode)
                        }
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onStop() {
                // The identity check stops a destroyed fragment from clearing a newer one's pair.
                // If A is registered and B is created afterwards, the pair holds B, and A's
                // destruction leaves it unchanged.
                if (fragmentActivityLauncherPair?.first == fragment) {
                    fragmentActivityLauncherPair = null
                }
            }
        })

    /**
     * Yields an empty list when no component has been built or the handler returns null.
     */
    override fun getMediaUploadItems(requestCode: Int, resultCode: Int, data: Intent?): List<MediaUploadItem> =
        mediaResultHandler?.handleActivityResult(requestCode, resultCode, data) ?: emptyList()
}
