package com.atlassian.android.confluence.core.common.external.mobilekit.fabric;

import com.atlassian.mobilekit.module.emoji.EmojiLoadingBridge;
import com.atlassian.mobilekit.module.emoji.service.EmojiRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the EmojiLoadingBridge through SiteEmojiModule and resolves the EmojiRepository again
 * on every get call.
 */
public final class SiteEmojiModule_ProvideEmojiLoaderFactory implements Factory<EmojiLoadingBridge> {
  private final SiteEmojiModule module;

  private final Provider<EmojiRepository> repositoryProvider;

  public SiteEmojiModule_ProvideEmojiLoaderFactory(SiteEmojiModule module,
      Provider<EmojiRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public EmojiLoadingBridge get() {
    return provideEmojiLoader(module, repositoryProvider.get());
  }

  public static SiteEmojiModule_ProvideEmojiLoaderFactory create(SiteEmojiModule module,
      Provider<EmojiRepository> repositoryProvider) {
    return new SiteEmojiModule_ProvideEmojiLoaderFactory(module, repositoryProvider);
  }

  /**
   * Throws NullPointerException if the module returns null, so consumers never receive a null
   * bridge.
   */
  public static EmojiLoadingBridge provideEmojiLoader(SiteEmojiModule instance,
      EmojiRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideEmojiLoader(repository));
  }
}
