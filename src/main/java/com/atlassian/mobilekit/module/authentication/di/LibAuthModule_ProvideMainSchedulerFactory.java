/*
 * Supplies the Scheduler returned by LibAuthModule.provideMainScheduler to Dagger. get() forwards
 * to the static method, where a null module result raises NullPointerException.
 */
package com.atlassian.mobilekit.module.authentication.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Scheduler;

public final class LibAuthModule_ProvideMainSchedulerFactory implements Factory<Scheduler> {
  private final LibAuthModule module;

  public LibAuthModule_ProvideMainSchedulerFactory(LibAuthModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return provideMainScheduler(module);
  }

  public static LibAuthModule_ProvideMainSchedulerFactory create(LibAuthModule module) {
    return new LibAuthModule_ProvideMainSchedulerFactory(module);
  }

  /**
   * This has the same Scheduler type as the IO and computation factories. Only the module method
   * called here tells it apart.
   */
  public static Scheduler provideMainScheduler(LibAuthModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMainScheduler());
  }
}
