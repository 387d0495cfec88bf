/*
 * Obtains an EmojiViewModel from the module's provideEmojiViewModelProvider method, supplying an
 * Application, a list of emoji fetchers and an emoji repository. get resolves these from the
 * stored providers and calls the static helper, which applies a Dagger non-null check to the
 * result. The factory itself caches nothing, so repeated get calls invoke the module method each
 * time.
 */
package com.atlassian.android.confluence.core.common.external.mobilekit.fabric;

import android.app.Application;

import com.atlassian.mobilekit.module.emoji.EmojiFetcher;
import com.atlassian.mobilekit.module.emoji.EmojiViewModel;
import com.atlassian.mobilekit.module.emoji.service.EmojiRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class EmojiViewModelModule_ProvideEmojiViewModelProviderFactory implements Factory<EmojiViewModel> {
  private final EmojiViewModelModule module;

  private final Provider<Application> applicationProvider;

  /**
   * The whole fetcher list comes from a single provider. The module receives the list object that
   * provider returns, whether empty or not.
   */
  private final Provider<List<EmojiFetcher>> fetchersProvider;

  private final Provider<EmojiRepository> repositoryProvider;

  public EmojiViewModelModule_ProvideEmojiViewModelProviderFactory(EmojiViewModelModule module,
      Provider<Application> applicationProvider, Provider<List<EmojiFetcher>> fetchersProvider,
      Provider<EmojiRepository> repositoryProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.fetchersProvider = fetchersProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public EmojiViewModel get() {
    return provideEmojiViewModelProvider(module, applicationProvider.get(), fetchersProvider.get(), repositoryProvider.get());
  }

  public static EmojiViewModelModule_ProvideEmojiViewModelProviderFactory create(
      EmojiViewModelModule module, Provider<Application> applicationProvider,
      Provider<List<EmojiFetcher>> fetchersProvider,
      Provider<EmojiRepository> repositoryProvider) {
    return new EmojiViewModelModule_ProvideEmojiViewModelProviderFactory(module, applicationProvider, fetchersProvider, repositoryProvider);
  }

  public static EmojiViewModel provideEmojiViewModelProvider(EmojiViewModelModule instance,
      Application application, List<EmojiFetcher> fetchers, EmojiRepository repository) {
    // A null view model from the module causes a NullPointerException here, so the view model
    // never reaches the callers of this factory as null.
    return Preconditions.checkNotNullFromProvides(instance.provideEmojiViewModelProvider(application, fetchers, repository));
  }
}
