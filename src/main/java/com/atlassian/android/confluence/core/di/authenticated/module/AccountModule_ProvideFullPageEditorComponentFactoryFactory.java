/*
 * Binds the FullPageEditorComponentFactory interface to whatever AccountModule returns when it is
 * given a DefaultFullPageEditorComponentFactory, so consumers depend on the interface while the
 * module picks the implementation. get pulls the concrete object from implProvider and passes it
 * through the static method, which applies the null check.
 */
package com.atlassian.android.confluence.core.di.authenticated.module;

import com.atlassian.android.confluence.core.feature.fullpageeditor.di.DefaultFullPageEditorComponentFactory;
import com.atlassian.android.confluence.core.feature.fullpageeditor.di.FullPageEditorComponentFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountModule_ProvideFullPageEditorComponentFactoryFactory implements Factory<FullPageEditorComponentFactory> {
  private final AccountModule module;

  /**
   * Supplies the concrete factory that the module receives; its scoping is decided by whoever
   * builds this provider.
   */
  private final Provider<DefaultFullPageEditorComponentFactory> implProvider;

  public AccountModule_ProvideFullPageEditorComponentFactoryFactory(AccountModule module,
      Provider<DefaultFullPageEditorComponentFactory> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public FullPageEditorComponentFactory get() {
    return provideFullPageEditorComponentFactory(module, implProvider.get());
  }

  public static AccountModule_ProvideFullPageEditorComponentFactoryFactory create(
      AccountModule module, Provider<DefaultFullPageEditorComponentFactory> implProvider) {
    return new AccountModule_ProvideFullPageEditorComponentFactoryFactory(module, implProvider);
  }

  public static FullPageEditorComponentFactory provideFullPageEditorComponentFactory(
      AccountModule instance, DefaultFullPageEditorComponentFactory impl) {
    // Fails with NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideFullPageEditorComponentFactory(impl));
  }
}
