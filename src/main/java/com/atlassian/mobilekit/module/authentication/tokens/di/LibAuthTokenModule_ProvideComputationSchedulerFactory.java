/*
 * Exposes the module's computation Scheduler from RxJava 1 to Dagger. Each get() calls
 * provideComputationScheduler on the stored module, so the module decides whether the same
 * Scheduler comes back each time.
 */
package com.atlassian.mobilekit.module.authentication.tokens.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Scheduler;

public final class LibAuthTokenModule_ProvideComputationSchedulerFactory implements Factory<Scheduler> {
  private final LibAuthTokenModule module;

  public LibAuthTokenModule_ProvideComputationSchedulerFactory(LibAuthTokenModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return provideComputationScheduler(module);
  }

  public static LibAuthTokenModule_ProvideComputationSchedulerFactory create(
      LibAuthTokenModule module) {
    return new LibAuthTokenModule_ProvideComputationSchedulerFactory(module);
  }

  public static Scheduler provideComputationScheduler(LibAuthTokenModule instance) {
    // A null Scheduler from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideComputationScheduler());
  }
}
