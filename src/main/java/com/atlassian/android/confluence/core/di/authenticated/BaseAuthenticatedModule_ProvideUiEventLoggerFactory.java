/*
 * Supplies the UiEventLogger binding from BaseAuthenticatedModule. Each get call obtains a
 * ConnieUserTracker from its provider and passes it to the module's provideUiEventLogger method,
 * whose return value becomes the logger. create and the constructor only store the module and
 * provider, so nothing is resolved until get runs.
 */
package com.atlassian.android.confluence.core.di.authenticated;

import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker;
import com.atlassian.android.confluence.core.common.analytics.UiEventLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseAuthenticatedModule_ProvideUiEventLoggerFactory implements Factory<UiEventLogger> {
  private final BaseAuthenticatedModule module;

  private final Provider<ConnieUserTracker> trackerProvider;

  public BaseAuthenticatedModule_ProvideUiEventLoggerFactory(BaseAuthenticatedModule module,
      Provider<ConnieUserTracker> trackerProvider) {
    this.module = module;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public UiEventLogger get() {
    return provideUiEventLogger(module, trackerProvider.get());
  }

  public static BaseAuthenticatedModule_ProvideUiEventLoggerFactory create(
      BaseAuthenticatedModule module, Provider<ConnieUserTracker> trackerProvider) {
    return new BaseAuthenticatedModule_ProvideUiEventLoggerFactory(module, trackerProvider);
  }

  /**
   * A null logger from the module method makes checkNotNullFromProvides throw.
   */
  public static UiEventLogger provideUiEventLogger(BaseAuthenticatedModule instance,
      ConnieUserTracker tracker) {
    return Preconditions.checkNotNullFromProvides(instance.provideUiEventLogger(tracker));
  }
}
