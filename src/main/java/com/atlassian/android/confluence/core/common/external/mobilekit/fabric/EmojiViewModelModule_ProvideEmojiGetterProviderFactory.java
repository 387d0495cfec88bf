/*
 * Obtains an EmojiGetter by calling the module's provideEmojiGetterProvider with an Application,
 * the emoji view model, an emoji repository and a coroutine scope. The four dependencies come from
 * providers resolved inside get. The module is a fixed object passed in at construction. The
 * returned value is passed through a null check, so a null from the module surfaces as an
 * exception here rather than later.
 */
package com.atlassian.android.confluence.core.common.external.mobilekit.fabric;

import android.app.Application;

import com.atlassian.mobilekit.module.editor.render.impl.EmojiGetter;
import com.atlassian.mobilekit.module.emoji.EmojiViewModel;
import com.atlassian.mobilekit.module.emoji.service.EmojiRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class EmojiViewModelModule_ProvideEmojiGetterProviderFactory implements Factory<EmojiGetter> {
  /**
   * This is one fixed module instance shared by all get calls. Whether the getter is new each time
   * depends only on that module method.
   */
  private final EmojiViewModelModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<EmojiViewModel> emojiViewModelProvider;

  private final Provider<EmojiRepository> repositoryProvider;

  private final Provider<CoroutineScope> scopeProvider;

  public EmojiViewModelModule_ProvideEmojiGetterProviderFactory(EmojiViewModelModule module,
      Provider<Application> applicationProvider, Provider<EmojiViewModel> emojiViewModelProvider,
      Provider<EmojiRepository> repositoryProvider, Provider<CoroutineScope> scopeProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.emojiViewModelProvider = emojiViewModelProvider;
    this.repositoryProvider = repositoryProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public EmojiGetter get() {
    // The application provider is resolved first and the scope provider last. A throwing provider
    // stops the module method from being called at all.
    return provideEmojiGetterProvider(module, applicationProvider.get(), emojiViewModelProvider.get(), repositoryProvider.get(), scopeProvider.get());
  }

  public static EmojiViewModelModule_ProvideEmojiGetterProviderFactory create(
      EmojiViewModelModule module, Provider<Application> applicationProvider,
      Provider<EmojiViewModel> emojiViewModelProvider,
      Provider<EmojiRepository> repositoryProvider, Provider<CoroutineScope> scopeProvider) {
    return new EmojiViewModelModule_ProvideEmojiGetterProviderFactory(module, applicationProvider, emojiViewModelProvider, repositoryProvider, scopeProvider);
  }

  public static EmojiGetter provideEmojiGetterProvider(EmojiViewModelModule instance,
      Application application, EmojiViewModel emojiViewModel, EmojiRepository repository,
      CoroutineScope scope) {
    // The static form lets a caller invoke the module method with dependencies it already holds,
    // and the result still goes through the same null rejection as get.
    return Preconditions.checkNotNullFromProvides(instance.provideEmojiGetterProvider(application, emojiViewModel, repository, scope));
  }
}
