/*
 * Supplies the dependency graph with a function that turns a fragment activity into an emoji
 * getter. get() resolves an emoji view model function and an emoji repository from its two
 * providers, then hands both to the module's provision method. A null result from the module is
 * rejected before it is returned.
 */
package com.atlassian.android.confluence.core.common.external.mobilekit.fabric;

import androidx.fragment.app.FragmentActivity;

import com.atlassian.mobilekit.module.editor.render.impl.EmojiGetter;
import com.atlassian.mobilekit.module.emoji.EmojiViewModel;
import com.atlassian.mobilekit.module.emoji.service.EmojiRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.jvm.functions.Function1;

public final class SiteEmojiModule_ProvideEmojiGetterProviderFactory implements Factory<Function1<FragmentActivity, EmojiGetter>> {
  private final SiteEmojiModule module;

  private final Provider<Function1<FragmentActivity, EmojiViewModel>> emojiViewModelProvider;

  private final Provider<EmojiRepository> repositoryProvider;

  public SiteEmojiModule_ProvideEmojiGetterProviderFactory(SiteEmojiModule module,
      Provider<Function1<FragmentActivity, EmojiViewModel>> emojiViewModelProvider,
      Provider<EmojiRepository> repositoryProvider) {
    this.module = module;
    this.emojiViewModelProvider = emojiViewModelProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Function1<FragmentActivity, EmojiGetter> get() {
    // Both providers are resolved again on every get() call, so whether callers share instances
    // depends on how those providers are scoped.
    return provideEmojiGetterProvider(module, emojiViewModelProvider.get(), repositoryProvider.get());
  }

  /**
   * Only stores the providers without resolving them, so their dependencies are not created until
   * get() runs.
   */
  public static SiteEmojiModule_ProvideEmojiGetterProviderFactory create(SiteEmojiModule module,
      Provider<Function1<FragmentActivity, EmojiViewModel>> emojiViewModelProvider,
      Provider<EmojiRepository> repositoryProvider) {
    return new SiteEmojiModule_ProvideEmojiGetterProviderFactory(module, emojiViewModelProvider, repositoryProvider);
  }

  public static Function1<FragmentActivity, EmojiGetter> provideEmojiGetterProvider(
      SiteEmojiModule instance,
      Function1<FragmentActivity, EmojiViewModel> emojiViewModelProvider,
      EmojiRepository repository) {
    // Dagger's checkNotNullFromProvides throws a NullPointerException if the module method returns
    // null, so a null getter function fails here rather than later at the call site.
    return Preconditions.checkNotNullFromProvides(instance.provideEmojiGetterProvider(emojiViewModelProvider, repository));
  }
}
