/*
 * Supplies the dependency graph with a function that turns a fragment activity into an emoji view
 * model. get() resolves the list of emoji fetchers and the emoji repository, then passes both to
 * the module's provision method. The function it returns is the type consumed by the emoji getter
 * factory's view model provider.
 */
package com.atlassian.android.confluence.core.common.external.mobilekit.fabric;

import androidx.fragment.app.FragmentActivity;

import com.atlassian.mobilekit.module.emoji.EmojiFetcher;
import com.atlassian.mobilekit.module.emoji.EmojiViewModel;
import com.atlassian.mobilekit.module.emoji.service.EmojiRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import kotlin.jvm.functions.Function1;

public final class SiteEmojiModule_ProvideEmojiViewModelProviderFactory implements Factory<Function1<FragmentActivity, EmojiViewModel>> {
  private final SiteEmojiModule module;

  /**
   * Supplies the whole fetcher list in one value, which is passed to the module unchanged.
   */
  private final Provider<List<EmojiFetcher>> fetchersProvider;

  private final Provider<EmojiRepository> repositoryProvider;

  public SiteEmojiModule_ProvideEmojiViewModelProviderFactory(SiteEmojiModule module,
      Provider<List<EmojiFetcher>> fetchersProvider,
      Provider<EmojiRepository> repositoryProvider) {
    this.module = module;
    this.fetchersProvider = fetchersProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Function1<FragmentActivity, EmojiViewModel> get() {
    // Both the fetcher list and the repository are resolved on each call, so their scoping
    // determines reuse across calls.
    return provideEmojiViewModelProvider(module, fetchersProvider.get(), repositoryProvider.get());
  }

  public static SiteEmojiModule_ProvideEmojiViewModelProviderFactory create(SiteEmojiModule module,
      Provider<List<EmojiFetcher>> fetchersProvider,
      Provider<EmojiRepository> repositoryProvider) {
    return new SiteEmojiModule_ProvideEmojiViewModelProviderFactory(module, fetchersProvider, repositoryProvider);
  }

  public static Function1<FragmentActivity, EmojiViewModel> provideEmojiViewModelProvider(
      SiteEmojiModule instance, List<EmojiFetcher> fetchers, EmojiRepository repository) {
    // checkNotNullFromProvides turns a null module result into an immediate NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideEmojiViewModelProvider(fetchers, repository));
  }
}
