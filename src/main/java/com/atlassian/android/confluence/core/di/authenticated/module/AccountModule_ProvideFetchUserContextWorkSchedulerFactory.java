/*
 * Hands out a FetchUserContextWorkScheduler that AccountModule builds from the Application, either
 * on demand through get or directly through the static provide method.
 */
package com.atlassian.android.confluence.core.di.authenticated.module;

import android.app.Application;

import com.atlassian.android.confluence.core.common.internal.user.worker.FetchUserContextWorkScheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountModule_ProvideFetchUserContextWorkSchedulerFactory implements Factory<FetchUserContextWorkScheduler> {
  private final AccountModule module;

  private final Provider<Application> applicationProvider;

  public AccountModule_ProvideFetchUserContextWorkSchedulerFactory(AccountModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FetchUserContextWorkScheduler get() {
    // Each call resolves the Application again and calls the module again, because this class
    // keeps no result of its own.
    return provideFetchUserContextWorkScheduler(module, applicationProvider.get());
  }

  public static AccountModule_ProvideFetchUserContextWorkSchedulerFactory create(
      AccountModule module, Provider<Application> applicationProvider) {
    return new AccountModule_ProvideFetchUserContextWorkSchedulerFactory(module, applicationProvider);
  }

  public static FetchUserContextWorkScheduler provideFetchUserContextWorkScheduler(
      AccountModule instance, Application application) {
    // A null return from the module becomes a NullPointerException here instead of reaching the
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideFetchUserContextWorkScheduler(application));
  }
}
