/*
 * Holds the app-wide editor dependencies, with the cloud configuration chosen by the
 * FabricCloudConfig qualifier, and pairs them with a caller's activity to build an offline-sync
 * editor component.
 */
package com.atlassian.android.confluence.core.common.external.mobilekit.fabric

import androidx.fragment.app.FragmentActivity
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.di.FabricCloudConfig
import com.atlassian.mobilekit.appchrome.plugin.auth.SignedInAuthAccountProvider
import com.atlassian.mobilekit.editor.hybrid.HybridEditorComponent
import com.atlassian.mobilekit.fabric.common.CloudConfig
import com.atlassian.mobilekit.module.emoji.EmojiFactory

class OfflineSyncEditorFactory(
  @FabricCloudConfig private val hybridCloudConfig: CloudConfig,
  private val emojiFactory: EmojiFactory,
  private val mediaServicesConfiguration: OfflineEditSyncMediaServicesConfiguration,
  private val signedInAuthAccountProvider: SignedInAuthAccountProvider
) {
  /**
   * Each call returns a new component that keeps a reference to the given activity, which its
   * media pickers are created with.
   */
  fun getEditorComponent(activity: FragmentActivity): HybridEditorComponent = OfflineSyncEditorComponent(
    activity,
    hybridCloudConfig,
    emojiFactory,
    mediaServicesConfiguration,
    signedInAuthAccountProvider
  )
}
