/*
 * Provides AccountInitializer by routing a DefaultAccountInitializer from its provider through
 * ConfluenceModule.provideAccountComponentInitializer. get() resolves the initializer, then the
 * static method calls the module and rejects a null result. Nothing is cached between calls.
 */
package com.atlassian.android.confluence.core.di.unauthenticated;

import com.atlassian.android.confluence.core.common.internal.account.AccountInitializer;
import com.atlassian.android.confluence.core.common.internal.account.DefaultAccountInitializer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfluenceModule_ProvideAccountComponentInitializerFactory implements Factory<AccountInitializer> {
  private final ConfluenceModule module;

  /**
   * Resolved on each get(); whether the same initializer comes back each time is up to this
   * provider.
   */
  private final Provider<DefaultAccountInitializer> initializerProvider;

  public ConfluenceModule_ProvideAccountComponentInitializerFactory(ConfluenceModule module,
      Provider<DefaultAccountInitializer> initializerProvider) {
    this.module = module;
    this.initializerProvider = initializerProvider;
  }

  @Override
  public AccountInitializer get() {
    return provideAccountComponentInitializer(module, initializerProvider.get());
  }

  public static ConfluenceModule_ProvideAccountComponentInitializerFactory create(ConfluenceModule module,
      Provider<DefaultAccountInitializer> initializerProvider) {
    return new ConfluenceModule_ProvideAccountComponentInitializerFactory(module, initializerProvider);
  }

  public static AccountInitializer provideAccountComponentInitializer(ConfluenceModule instance,
      DefaultAccountInitializer initializer) {
    // A null module result throws NullPointerException; the initializer argument is not checked.
    return Preconditions.checkNotNullFromProvides(instance.provideAccountComponentInitializer(initializer));
  }
}
