package com.atlassian.android.confluence.core.common.external.mobilekit.fabric;

import com.atlassian.mobilekit.fabric.common.CloudConfig;
import com.atlassian.mobilekit.module.emoji.service.EmojiRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the EmojiRepository that SiteEmojiModule builds from a CloudConfig. A fresh config is
 * requested from its provider on each get.
 */
public final class SiteEmojiModule_ProvideEmojiRepositoryFactory implements Factory<EmojiRepository> {
  private final SiteEmojiModule module;

  private final Provider<CloudConfig> configProvider;

  public SiteEmojiModule_ProvideEmojiRepositoryFactory(SiteEmojiModule module,
      Provider<CloudConfig> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public EmojiRepository get() {
    return provideEmojiRepository(module, configProvider.get());
  }

  public static SiteEmojiModule_ProvideEmojiRepositoryFactory create(SiteEmojiModule module,
      Provider<CloudConfig> configProvider) {
    return new SiteEmojiModule_ProvideEmojiRepositoryFactory(module, configProvider);
  }

  /**
   * The module's result is null-checked here, so a null repository fails with
   * NullPointerException.
   */
  public static EmojiRepository provideEmojiRepository(SiteEmojiModule instance, CloudConfig config) {
    return Preconditions.checkNotNullFromProvides(instance.provideEmojiRepository(config));
  }
}
