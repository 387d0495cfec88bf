package com.atlassian.android.confluence.core.common.external.mobilekit.fabric;

import com.atlassian.mobilekit.module.emoji.EmojiFetcher;
import com.atlassian.mobilekit.module.emoji.service.EmojiRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

/**
 * Supplies the emoji fetcher list by delegating to the SiteEmojiModule instance passed in at
 * creation.
 */
public final class SiteEmojiModule_ProvideEmojiFetchersFactory implements Factory<List<EmojiFetcher>> {
  private final SiteEmojiModule module;

  private final Provider<EmojiRepository> serviceProvider;

  public SiteEmojiModule_ProvideEmojiFetchersFactory(SiteEmojiModule module,
      Provider<EmojiRepository> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public List<EmojiFetcher> get() {
    return provideEmojiFetchers(module, serviceProvider.get());
  }

  public static SiteEmojiModule_ProvideEmojiFetchersFactory create(SiteEmojiModule module,
      Provider<EmojiRepository> serviceProvider) {
    return new SiteEmojiModule_ProvideEmojiFetchersFactory(module, serviceProvider);
  }

  /**
   * If the module method returns null, this throws NullPointerException rather than passing the
   * null on to consumers.
   */
  public static List<EmojiFetcher> provideEmojiFetchers(SiteEmojiModule instance,
      EmojiRepository service) {
    return Preconditions.checkNotNullFromProvides(instance.provideEmojiFetchers(service));
  }
}
