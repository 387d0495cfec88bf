/*
 * Supplies a RemotePageIdProvider by passing a DefaultRemotePageIdProvider to
 * PageAccountModule.provideRemotePageIdProvider. get resolves the implementation's Provider and
 * delegates to the static provideRemotePageIdProvider, which null-checks the module's result.
 */
package com.atlassian.android.confluence.core.di.authenticated.module;

import com.atlassian.android.confluence.core.feature.viewpage.body.provider.DefaultRemotePageIdProvider;
import com.atlassian.android.confluence.core.feature.viewpage.body.provider.RemotePageIdProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PageAccountModule_ProvideRemotePageIdProviderFactory implements Factory<RemotePageIdProvider> {
  private final PageAccountModule module;

  private final Provider<DefaultRemotePageIdProvider> implProvider;

  public PageAccountModule_ProvideRemotePageIdProviderFactory(
      PageAccountModule module,
      Provider<DefaultRemotePageIdProvider> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public RemotePageIdProvider get() {
    // Each call resolves implProvider and invokes the module method again; whether the instance is
    // shared depends on the binding's scope.
    return provideRemotePageIdProvider(module, implProvider.get());
  }

  public static PageAccountModule_ProvideRemotePageIdProviderFactory create(
      PageAccountModule module,
      Provider<DefaultRemotePageIdProvider> implProvider) {
    // create only wraps the two arguments; nothing is resolved until get is called.
    return new PageAccountModule_ProvideRemotePageIdProviderFactory(module, implProvider);
  }

  public static RemotePageIdProvider provideRemotePageIdProvider(
      PageAccountModule module,
      DefaultRemotePageIdProvider impl) {
    // A null from the module method raises NullPointerException rather than being returned.
    return Preconditions.checkNotNullFromProvides(module.provideRemotePageIdProvider(impl));
  }
}
