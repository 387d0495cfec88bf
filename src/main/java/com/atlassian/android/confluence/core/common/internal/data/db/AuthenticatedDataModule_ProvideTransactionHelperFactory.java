package com.atlassian.android.confluence.core.common.internal.data.db;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes DefaultTransactionHelper as the TransactionHelper binding by way of
 * AuthenticatedDataModule.
 */
public final class AuthenticatedDataModule_ProvideTransactionHelperFactory implements Factory<TransactionHelper> {
  private final AuthenticatedDataModule module;

  private final Provider<DefaultTransactionHelper> implProvider;

  public AuthenticatedDataModule_ProvideTransactionHelperFactory(AuthenticatedDataModule module,
      Provider<DefaultTransactionHelper> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public TransactionHelper get() {
    return provideTransactionHelper(module, implProvider.get());
  }

  public static AuthenticatedDataModule_ProvideTransactionHelperFactory create(
      AuthenticatedDataModule module, Provider<DefaultTransactionHelper> implProvider) {
    return new AuthenticatedDataModule_ProvideTransactionHelperFactory(module, implProvider);
  }

  /**
   * The module decides how the implementation is exposed. A null return fails here with
   * NullPointerException.
   */
  public static TransactionHelper provideTransactionHelper(AuthenticatedDataModule instance,
      DefaultTransactionHelper impl) {
    return Preconditions.checkNotNullFromProvides(instance.provideTransactionHelper(impl));
  }
}
