/*
 * Binds the error-events logger interface to its default class. get() fetches a
 * DefaultViewPageErrorEventsLogger from implProvider, hands it to the module method
 * provideViewPageErrorEventsLogger, and returns the result typed as ViewPageErrorEventsLogger.
 */
package com.atlassian.android.confluence.core.feature.viewpage.di;

import com.atlassian.android.confluence.core.feature.viewpage.error.analytics.DefaultViewPageErrorEventsLogger;
import com.atlassian.android.confluence.core.feature.viewpage.error.analytics.ViewPageErrorEventsLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewPageModule_ProvideViewPageErrorEventsLoggerFactory implements Factory<ViewPageErrorEventsLogger> {
  private final ViewPageModule module;

  private final Provider<DefaultViewPageErrorEventsLogger> implProvider;

  public ViewPageModule_ProvideViewPageErrorEventsLoggerFactory(ViewPageModule module,
      Provider<DefaultViewPageErrorEventsLogger> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ViewPageErrorEventsLogger get() {
    return provideViewPageErrorEventsLogger(module, implProvider.get());
  }

  /**
   * Only stores the module and provider, so no logger is built until get() is called on the
   * returned factory.
   */
  public static ViewPageModule_ProvideViewPageErrorEventsLoggerFactory create(ViewPageModule module,
      Provider<DefaultViewPageErrorEventsLogger> implProvider) {
    return new ViewPageModule_ProvideViewPageErrorEventsLoggerFactory(module, implProvider);
  }

  public static ViewPageErrorEventsLogger provideViewPageErrorEventsLogger(ViewPageModule instance,
      DefaultViewPageErrorEventsLogger impl) {
    // checkNotNullFromProvides rejects a null return from the module with a NullPointerException
    // instead of injecting null.
    return Preconditions.checkNotNullFromProvides(instance.provideViewPageErrorEventsLogger(impl));
  }
}
