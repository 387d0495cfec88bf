/*
 * Builds an ApplicationScopedDisposable from a Scheduler: get() first takes a Scheduler from
 * schedulerProvider, then calls BaseModule.provideApplicationScopedDisposable with it, and rejects
 * a null result.
 */
package com.atlassian.android.confluence.core.di.unauthenticated;

import com.atlassian.android.confluence.core.common.util.rx.ApplicationScopedDisposable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class BaseModule_ProvideApplicationScopedDisposableFactory
    implements Factory<ApplicationScopedDisposable> {

  private final BaseModule module;

  /**
   * The Scheduler is resolved fresh on each get(); which Scheduler arrives depends on how the
   * graph binds this provider.
   */
  private final Provider<Scheduler> schedulerProvider;

  public BaseModule_ProvideApplicationScopedDisposableFactory(
      BaseModule module, Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ApplicationScopedDisposable get() {
    return provideApplicationScopedDisposable(module, schedulerProvider.get());
  }

  public static BaseModule_ProvideApplicationScopedDisposableFactory create(
      BaseModule module, Provider<Scheduler> schedulerProvider) {
    return new BaseModule_ProvideApplicationScopedDisposableFactory(module, schedulerProvider);
  }

  /**
   * Called by get() with the scheduler already resolved, and usable directly by code that already
   * has one; a null result throws a NullPointerException.
   */
  public static ApplicationScopedDisposable provideApplicationScopedDisposable(
      BaseModule module, Scheduler scheduler) {
    return Preconditions.checkNotNullFromProvides(
        module.provideApplicationScopedDisposable(scheduler));
  }
}
