/*
 * Creates DefaultSiteEmojiLoader objects from an emoji repository, a coroutine scope, a coroutine
 * dispatcher and an Android Context. get resolves each stored provider at call time and forwards
 * the values to newInstance. A new loader is built on every call, while whether the repository,
 * scope or context are shared depends on their providers.
 */
package com.atlassian.android.confluence.core.common.external.mobilekit.fabric;

import android.content.Context;

import com.atlassian.mobilekit.module.emoji.service.EmojiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class DefaultSiteEmojiLoader_Factory implements Factory<DefaultSiteEmojiLoader> {
  private final Provider<EmojiRepository> repositoryProvider;

  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<Context> contextProvider;

  public DefaultSiteEmojiLoader_Factory(Provider<EmojiRepository> repositoryProvider,
      Provider<CoroutineScope> scopeProvider, Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<Context> contextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.scopeProvider = scopeProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public DefaultSiteEmojiLoader get() {
    // Providers are asked in the order repository, scope, dispatcher, context. A throwing provider
    // aborts construction before the remaining ones run.
    return newInstance(repositoryProvider.get(), scopeProvider.get(), dispatcherProvider.get(), contextProvider.get());
  }

  public static DefaultSiteEmojiLoader_Factory create(
      Provider<EmojiRepository> repositoryProvider, Provider<CoroutineScope> scopeProvider,
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<Context> contextProvider) {
    return new DefaultSiteEmojiLoader_Factory(repositoryProvider, scopeProvider, dispatcherProvider, contextProvider);
  }

  /**
   * The scope and dispatcher are passed separately to the loader's constructor, so the loader
   * receives both rather than one derived from the other.
   */
  public static DefaultSiteEmojiLoader newInstance(EmojiRepository repository,
      CoroutineScope scope, CoroutineDispatcher dispatcher, Context context) {
    return new DefaultSiteEmojiLoader(repository, scope, dispatcher, context);
  }
}
