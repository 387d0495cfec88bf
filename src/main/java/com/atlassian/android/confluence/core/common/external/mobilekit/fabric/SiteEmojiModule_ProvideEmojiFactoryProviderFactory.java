/*
 * Exposes a SiteEmojiModule method that yields a function from FragmentActivity to EmojiFactory,
 * letting each activity obtain its own emoji factory. get() resolves the list of emoji fetchers,
 * the loading bridge and a view model lookup function, then delegates to the module instance held
 * here. The module's result is checked for null before it is returned.
 */
package com.atlassian.android.confluence.core.common.external.mobilekit.fabric;

import androidx.fragment.app.FragmentActivity;

import com.atlassian.mobilekit.module.emoji.EmojiFactory;
import com.atlassian.mobilekit.module.emoji.EmojiFetcher;
import com.atlassian.mobilekit.module.emoji.EmojiLoadingBridge;
import com.atlassian.mobilekit.module.emoji.EmojiViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import kotlin.jvm.functions.Function1;

public final class SiteEmojiModule_ProvideEmojiFactoryProviderFactory implements Factory<Function1<FragmentActivity, EmojiFactory>> {
  /**
   * The module is held directly rather than through a Provider, so every get() calls the same
   * SiteEmojiModule instance.
   */
  private final SiteEmojiModule module;

  private final Provider<List<EmojiFetcher>> fetchersProvider;

  private final Provider<EmojiLoadingBridge> loaderProvider;

  /**
   * This is itself a function from activity to EmojiViewModel; it is passed on to the module
   * unchanged, not invoked here.
   */
  private final Provider<Function1<FragmentActivity, EmojiViewModel>> emojiViewModelProvider;

  public SiteEmojiModule_ProvideEmojiFactoryProviderFactory(SiteEmojiModule module,
      Provider<List<EmojiFetcher>> fetchersProvider, Provider<EmojiLoadingBridge> loaderProvider,
      Provider<Function1<FragmentActivity, EmojiViewModel>> emojiViewModelProvider) {
    this.module = module;
    this.fetchersProvider = fetchersProvider;
    this.loaderProvider = loaderProvider;
    this.emojiViewModelProvider = emojiViewModelProvider;
  }

  @Override
  public Function1<FragmentActivity, EmojiFactory> get() {
    // Dependencies are resolved on each call in this order, fetchers, loader, view model function;
    // the returned function is not cached here.
    return provideEmojiFactoryProvider(module, fetchersProvider.get(), loaderProvider.get(), emojiViewModelProvider.get());
  }

  public static SiteEmojiModule_ProvideEmojiFactoryProviderFactory create(SiteEmojiModule module,
      Provider<List<EmojiFetcher>> fetchersProvider, Provider<EmojiLoadingBridge> loaderProvider,
      Provider<Function1<FragmentActivity, EmojiViewModel>> emojiViewModelProvider) {
    return new SiteEmojiModule_ProvideEmojiFactoryProviderFactory(module, fetchersProvider, loaderProvider, emojiViewModelProvider);
  }

  public static Function1<FragmentActivity, EmojiFactory> provideEmojiFactoryProvider(
      SiteEmojiModule instance, List<EmojiFetcher> fetchers, EmojiLoadingBridge loader,
      Function1<FragmentActivity, EmojiViewModel> emojiViewModelProvider) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers of this binding never receive a null function.
    return Preconditions.checkNotNullFromProvides(instance.provideEmojiFactoryProvider(fetchers, loader, emojiViewModelProvider));
  }
}
