/*
 * Delegates creation of an EmojiFactory to the provideEmojiFactoryProvider method of an
 * EmojiViewModelModule instance. The factory stores the module plus providers for the fetcher
 * list, a loading bridge and the emoji view model, and resolves those providers each time get
 * runs. The module's result is passed through a Dagger null check before being returned.
 */
package com.atlassian.android.confluence.core.common.external.mobilekit.fabric;

import com.atlassian.mobilekit.module.emoji.EmojiFactory;
import com.atlassian.mobilekit.module.emoji.EmojiFetcher;
import com.atlassian.mobilekit.module.emoji.EmojiLoadingBridge;
import com.atlassian.mobilekit.module.emoji.EmojiViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class EmojiViewModelModule_ProvideEmojiFactoryProviderFactory implements Factory<EmojiFactory> {
  /**
   * The module is held as a plain object, not a provider, so every get call invokes the same
   * module instance.
   */
  private final EmojiViewModelModule module;

  private final Provider<List<EmojiFetcher>> fetchersProvider;

  private final Provider<EmojiLoadingBridge> loaderProvider;

  private final Provider<EmojiViewModel> emojiViewModelProvider;

  public EmojiViewModelModule_ProvideEmojiFactoryProviderFactory(EmojiViewModelModule module,
      Provider<List<EmojiFetcher>> fetchersProvider, Provider<EmojiLoadingBridge> loaderProvider,
      Provider<EmojiViewModel> emojiViewModelProvider) {
    this.module = module;
    this.fetchersProvider = fetchersProvider;
    this.loaderProvider = loaderProvider;
    this.emojiViewModelProvider = emojiViewModelProvider;
  }

  @Override
  public EmojiFactory get() {
    // The fetcher list, the loading bridge and the view model are resolved in that order before
    // the module method runs.
    return provideEmojiFactoryProvider(module, fetchersProvider.get(), loaderProvider.get(), emojiViewModelProvider.get());
  }

  public static EmojiViewModelModule_ProvideEmojiFactoryProviderFactory create(
      EmojiViewModelModule module, Provider<List<EmojiFetcher>> fetchersProvider,
      Provider<EmojiLoadingBridge> loaderProvider,
      Provider<EmojiViewModel> emojiViewModelProvider) {
    return new EmojiViewModelModule_ProvideEmojiFactoryProviderFactory(module, fetchersProvider, loaderProvider, emojiViewModelProvider);
  }

  public static EmojiFactory provideEmojiFactoryProvider(EmojiViewModelModule instance,
      List<EmojiFetcher> fetchers, EmojiLoadingBridge loader, EmojiViewModel emojiViewModel) {
    // Dagger's checkNotNullFromProvides throws a NullPointerException if the module method returns
    // null, so callers never receive a null EmojiFactory.
    return Preconditions.checkNotNullFromProvides(instance.provideEmojiFactoryProvider(fetchers, loader, emojiViewModel));
  }
}
