package com.atlassian.android.confluence.core.common.external.mobilekit.fabric;

import com.atlassian.mobilekit.appchrome.plugin.auth.SignedInAuthAccountProvider;
import com.atlassian.mobilekit.fabric.common.CloudConfig;
import com.atlassian.mobilekit.module.emoji.EmojiFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds an OfflineSyncEditorFactory from four providers. It keeps no instance of its own, so any
 * reuse of the result has to come from whatever wraps this factory.
 */
public final class OfflineSyncEditorFactory_Factory implements Factory<OfflineSyncEditorFactory> {
  private final Provider<CloudConfig> hybridCloudConfigProvider;

  private final Provider<EmojiFactory> emojiFactoryProvider;

  private final Provider<OfflineEditSyncMediaServicesConfiguration> mediaServicesConfigurationProvider;

  private final Provider<SignedInAuthAccountProvider> signedInAuthAccountProvider;

  public OfflineSyncEditorFactory_Factory(
      Provider<CloudConfig> hybridCloudConfigProvider,
      Provider<EmojiFactory> emojiFactoryProvider,
      Provider<OfflineEditSyncMediaServicesConfiguration> mediaServicesConfigurationProvider,
      Provider<SignedInAuthAccountProvider> signedInAuthAccountProvider) {
    this.hybridCloudConfigProvider = hybridCloudConfigProvider;
    this.emojiFactoryProvider = emojiFactoryProvider;
    this.mediaServicesConfigurationProvider = mediaServicesConfigurationProvider;
    this.signedInAuthAccountProvider = signedInAuthAccountProvider;
  }

  /**
   * Each call resolves all four providers again and builds a new OfflineSyncEditorFactory. The
   * values are passed by position, so their order must match the constructor.
   */
  @Override
  public OfflineSyncEditorFactory get() {
    return newInstance(hybridCloudConfigProvider.get(), emojiFactoryProvider.get(), mediaServicesConfigurationProvider.get(), signedInAuthAccountProvider.get());
  }

  public static OfflineSyncEditorFactory_Factory create(
      Provider<CloudConfig> hybridCloudConfigProvider,
      Provider<EmojiFactory> emojiFactoryProvider,
      Provider<OfflineEditSyncMediaServicesConfiguration> mediaServicesConfigurationProvider,
      Provider<SignedInAuthAccountProvider> signedInAuthAccountProvider) {
    return new OfflineSyncEditorFactory_Factory(hybridCloudConfigProvider, emojiFactoryProvider, mediaServicesConfigurationProvider, signedInAuthAccountProvider);
  }

  /**
   * Lets callers build the object from values they already have, without going through providers.
   */
  public static OfflineSyncEditorFactory newInstance(CloudConfig hybridCloudConfig,
      EmojiFactory emojiFactory, OfflineEditSyncMediaServicesConfiguration mediaServicesConfiguration,
      SignedInAuthAccountProvider signedInAuthAccountProvider) {
    return new OfflineSyncEditorFactory(hybridCloudConfig, emojiFactory, mediaServicesConfiguration, signedInAuthAccountProvider);
  }
}
