/*
 * Supplies the module's IO Scheduler, calling provideIoScheduler on every get(). The computation,
 * IO and main Scheduler factories all share the rx.Scheduler type, so only the module method
 * called here marks this one as the IO scheduler.
 */
package com.atlassian.mobilekit.module.authentication.tokens.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Scheduler;

public final class LibAuthTokenModule_ProvideIoSchedulerFactory implements Factory<Scheduler> {
  private final LibAuthTokenModule module;

  public LibAuthTokenModule_ProvideIoSchedulerFactory(LibAuthTokenModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return provideIoScheduler(module);
  }

  public static LibAuthTokenModule_ProvideIoSchedulerFactory create(LibAuthTokenModule module) {
    return new LibAuthTokenModule_ProvideIoSchedulerFactory(module);
  }

  public static Scheduler provideIoScheduler(LibAuthTokenModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideIoScheduler());
  }
}
