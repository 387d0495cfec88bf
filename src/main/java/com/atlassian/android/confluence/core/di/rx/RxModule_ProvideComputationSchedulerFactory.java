/*
 * Supplies a computation Scheduler to the dependency graph: get() forwards to the static
 * provideComputationScheduler, which asks RxModule for the scheduler and throws a
 * NullPointerException if the module returns null.
 */
package com.atlassian.android.confluence.core.di.rx;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class RxModule_ProvideComputationSchedulerFactory implements Factory<Scheduler> {

  /**
   * Module whose provideComputationScheduler() is called again on every get(); nothing in this
   * class caches the scheduler it returns.
   */
  private final RxModule module;

  public RxModule_ProvideComputationSchedulerFactory(RxModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return provideComputationScheduler(module);
  }

  public static RxModule_ProvideComputationSchedulerFactory create(
      RxModule module) {
    return new RxModule_ProvideComputationSchedulerFactory(module);
  }

  public static Scheduler provideComputationScheduler(RxModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideComputationScheduler());
  }
}
