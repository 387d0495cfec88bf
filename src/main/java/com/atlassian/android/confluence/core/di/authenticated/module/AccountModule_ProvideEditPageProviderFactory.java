/*
 * Binds the EditPageProvider interface to DefaultEditPageProvider: get() takes the default
 * instance from its provider and returns whatever AccountModule.provideEditPageProvider gives back
 * for it. The module and provider are fixed when the factory is built. The default instance is
 * fetched only on get(), once per call.
 */
package com.atlassian.android.confluence.core.di.authenticated.module;

import com.atlassian.android.confluence.core.feature.editpage.provider.DefaultEditPageProvider;
import com.atlassian.android.confluence.core.feature.editpage.provider.EditPageProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Use this factory to inject an instance for {@link EditPageProvider}
 */
public final class AccountModule_ProvideEditPageProviderFactory implements Factory<EditPageProvider> {
  private final AccountModule module;

  private final Provider<DefaultEditPageProvider> implProvider;

  public AccountModule_ProvideEditPageProviderFactory(AccountModule module,
      Provider<DefaultEditPageProvider> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public EditPageProvider get() {
    return provideEditPageProvider(module, implProvider.get());
  }

  public static AccountModule_ProvideEditPageProviderFactory create(AccountModule module,
      Provider<DefaultEditPageProvider> implProvider) {
    return new AccountModule_ProvideEditPageProviderFactory(module, implProvider);
  }

  public static EditPageProvider provideEditPageProvider(AccountModule instance,
      DefaultEditPageProvider impl) {
    // A null from the module method is rejected with a NullPointerException by Dagger's
    // Preconditions.
    return Preconditions.checkNotNullFromProvides(instance.provideEditPageProvider(impl));
  }
}
