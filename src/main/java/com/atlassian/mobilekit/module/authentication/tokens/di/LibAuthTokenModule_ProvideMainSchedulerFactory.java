/*
 * Supplies the module's main Scheduler through provideMainScheduler. It has the same rx.Scheduler
 * type as the IO and computation factories. Passing the wrong one into the OAuthRepository
 * factory's mainSchedulerProvider slot would still compile, so the slot position is what matters.
 */
package com.atlassian.mobilekit.module.authentication.tokens.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Scheduler;

public final class LibAuthTokenModule_ProvideMainSchedulerFactory implements Factory<Scheduler> {
  private final LibAuthTokenModule module;

  public LibAuthTokenModule_ProvideMainSchedulerFactory(LibAuthTokenModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return provideMainScheduler(module);
  }

  public static LibAuthTokenModule_ProvideMainSchedulerFactory create(LibAuthTokenModule module) {
    return new LibAuthTokenModule_ProvideMainSchedulerFactory(module);
  }

  public static Scheduler provideMainScheduler(LibAuthTokenModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMainScheduler());
  }
}
