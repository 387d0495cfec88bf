/*
 * Supplies a ChannelHelper by asking ConfluenceModule to build one from an Application, a
 * Scheduler and an ApplicationScopedDisposable. The instance holds the module and three providers.
 * Each get() resolves all three providers, passes their values to the static provideChannelHelper,
 * and returns the module's result after a non-null check. Nothing is cached here, so every get()
 * runs the module method again.
 */
package com.atlassian.android.confluence.core.di.unauthenticated;

import android.app.Application;

import com.atlassian.android.confluence.core.common.util.rx.ApplicationScopedDisposable;
import com.atlassian.android.confluence.core.notification.channels.ChannelHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ConfluenceModule_ProvideChannelHelperFactory implements Factory<ChannelHelper> {
  private final ConfluenceModule module;

  private final Provider<Application> applicationProvider;

  /**
   * Its Scheduler is passed to the module as the mainScheduler argument; this class never uses it
   * directly.
   */
  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<ApplicationScopedDisposable> applicationScopedDisposableProvider;

  public ConfluenceModule_ProvideChannelHelperFactory(
      ConfluenceModule module,
      Provider<Application> applicationProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<ApplicationScopedDisposable> applicationScopedDisposableProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.applicationScopedDisposableProvider = applicationScopedDisposableProvider;
  }

  @Override
  public ChannelHelper get() {
    // Java evaluates arguments left to right, so the application, scheduler and disposable
    // providers are queried in that order before the module runs, and an exception from any of
    // them stops the call before the module is reached.
    return provideChannelHelper(module, applicationProvider.get(), mainSchedulerProvider.get(), applicationScopedDisposableProvider.get());
  }

  public static ConfluenceModule_ProvideChannelHelperFactory create(ConfluenceModule module,
      Provider<Application> applicationProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<ApplicationScopedDisposable> applicationScopedDisposableProvider) {
    return new ConfluenceModule_ProvideChannelHelperFactory(module, applicationProvider, mainSchedulerProvider, applicationScopedDisposableProvider);
  }

  public static ChannelHelper provideChannelHelper(ConfluenceModule instance,
      Application application, Scheduler mainScheduler,
      ApplicationScopedDisposable applicationScopedDisposable) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers never receive a null ChannelHelper.
    return Preconditions.checkNotNullFromProvides(instance.provideChannelHelper(application, mainScheduler, applicationScopedDisposable));
  }
}
