/*
 * Supplies a hybrid editor with what it needs: media upload and picking from the media services
 * configuration and the hosting activity, emoji source, fetchers and loader passed through from
 * the injected emoji factory, a mention provider, the cloud configuration and the signed-in
 * account's remote id. Nothing is cached here. Each call either builds a new object or delegates
 * to an injected one, so results follow the current state of those collaborators.
 */
package com.atlassian.android.confluence.core.common.external.mobilekit.fabric

import androidx.fragment.app.FragmentActivity
import com.atlassian.mobilekit.appchrome.plugin.auth.SignedInAuthAccountProvider
import com.atlassian.mobilekit.editor.hybrid.HybridEditorComponent
import com.atlassian.mobilekit.fabric.common.CloudConfig
import com.atlassian.mobilekit.hybrid.core.AccountIdProvider
import com.atlassian.mobilekit.module.editor.dependency.MediaPickerFactory
import com.atlassian.mobilekit.module.editor.media.MediaPickerWrapper
import com.atlassian.mobilekit.module.emoji.EmojiFactory
import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaServicesConfiguration
import com.atlassian.mobilekit.module.mediaservices.apiclient.loaders.MediaUploader
import com.atlassian.mobilekit.module.mediaservices.picker.MediaPicker
import com.atlassian.mobilekit.module.mediaservices.picker.listener.MediaPickerListener
import com.atlassian.mobilekit.module.mentions.MentionProvider
import com.atlassian.mobilekit.module.mentions.rest.FabricMentionProvider

class OfflineSyncEditorComponent(
  private val activity: FragmentActivity,
  private val hybridCloudConfig: CloudConfig,
  private val emojiFactory: EmojiFactory,
  private val mediaServicesConfiguration: MediaServicesConfiguration,
  private val signedInAuthAccountProvider: SignedInAuthAccountProvider
) : HybridEditorComponent {

  /**
   * The getter builds a new factory object on every access. Its uploader and picker are also new
   * on each call, and the picker is bound to the activity given at construction.
   */
  override val mediaServicesFactory: MediaPickerFactory
    get() = object : MediaPickerFactory {
      override fun createMediaUploader(): MediaUploader = MediaUploader(mediaServicesConfiguration)

      override fun createMediaPicker(listener: MediaPickerListener): MediaPickerWrapper =
        MediaPickerWrapper(MediaPicker(activity = activity, mediaPickerListener = listener))
    }

  override fun createEmojiSource() = emojiFactory.createEmojiSource()

  override fun createFetchers() = emojiFactory.createFetchers()

  override fun createLoader() = emojiFactory.createLoader()

  override fun createMentionProvider(): MentionProvider {
    // A new provider is created on each call, backed by the same cloud configuration that
    // cloudConfig returns.
    return FabricMentionProvider(hybridCloudConfig, "micros-group/confluence", null, null, null)
  }

  override fun cloudConfig(): CloudConfig = hybridCloudConfig

  override fun provideAccountIdProvider() = object : AccountIdProvider {
    // The account is read on every call rather than captured at construction, so the id follows
    // whichever account the provider currently reports.
    override fun getAccountId(): String? = signedInAuthAccountProvider.get().remoteId
  }
}
