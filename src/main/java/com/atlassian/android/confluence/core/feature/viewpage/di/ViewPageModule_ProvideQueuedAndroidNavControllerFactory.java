/*
 * Builds a QueuedAndroidNavController through ViewPageModule from a kotlinx CoroutineScope
 * supplied by scopeProvider. Unlike the neighbouring factories, the injected input is a coroutine
 * scope rather than an implementation class. The controller the module returns is therefore tied
 * to whichever scope the provider hands out on that call.
 */
package com.atlassian.android.confluence.core.feature.viewpage.di;

import com.atlassian.android.confluence.core.common.arch.navigation.QueuedAndroidNavController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class ViewPageModule_ProvideQueuedAndroidNavControllerFactory implements Factory<QueuedAndroidNavController> {
  private final ViewPageModule module;

  private final Provider<CoroutineScope> scopeProvider;

  public ViewPageModule_ProvideQueuedAndroidNavControllerFactory(ViewPageModule module,
      Provider<CoroutineScope> scopeProvider) {
    this.module = module;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public QueuedAndroidNavController get() {
    // A scope is fetched on every get(), so a provider that yields different scopes gives each
    // controller its own.
    return provideQueuedAndroidNavController(module, scopeProvider.get());
  }

  public static ViewPageModule_ProvideQueuedAndroidNavControllerFactory create(ViewPageModule module,
      Provider<CoroutineScope> scopeProvider) {
    return new ViewPageModule_ProvideQueuedAndroidNavControllerFactory(module, scopeProvider);
  }

  public static QueuedAndroidNavController provideQueuedAndroidNavController(ViewPageModule instance,
      CoroutineScope scope) {
    return Preconditions.checkNotNullFromProvides(instance.provideQueuedAndroidNavController(scope));
  }
}
