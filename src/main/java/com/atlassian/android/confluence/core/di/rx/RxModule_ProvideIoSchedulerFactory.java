/*
 * Supplies the I/O Scheduler to the dependency graph: get() and the static provideIoScheduler both
 * end in RxModule.provideIoScheduler(), and a null result throws instead of being injected.
 */
package com.atlassian.android.confluence.core.di.rx;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class RxModule_ProvideIoSchedulerFactory implements Factory<Scheduler> {

  /**
   * Module queried on each get(); any reuse of one scheduler instance depends on what the module
   * method itself returns.
   */
  private final RxModule module;

  public RxModule_ProvideIoSchedulerFactory(RxModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return provideIoScheduler(module);
  }

  public static RxModule_ProvideIoSchedulerFactory create(RxModule module) {
    return new RxModule_ProvideIoSchedulerFactory(module);
  }

  public static Scheduler provideIoScheduler(RxModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideIoScheduler());
  }
}
