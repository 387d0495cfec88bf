/*
 * Supplies the main Scheduler to the dependency graph by delegating to
 * RxModule.provideMainScheduler(), checking the result for null before returning it from either
 * get() or the static method.
 */
package com.atlassian.android.confluence.core.di.rx;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class RxModule_ProvideMainSchedulerFactory implements Factory<Scheduler> {
  /**
   * Module asked again on each get(), because this class stores no Scheduler, only the module that
   * makes one.
   */
  private final RxModule module;

  public RxModule_ProvideMainSchedulerFactory(RxModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return provideMainScheduler(module);
  }

  public static RxModule_ProvideMainSchedulerFactory create(RxModule module) {
    return new RxModule_ProvideMainSchedulerFactory(module);
  }

  public static Scheduler provideMainScheduler(RxModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideMainScheduler());
  }
}
