/*
 * Builds SiteScopedPNDismissEventProcessorDeps from six providers: an
 * AppScopedPNDismissEventProcessorDeps, a Site, a CoroutineScope, a CoroutineDispatcher, a
 * PNDismissEventHandlingReceiverPendingIntentProvider and a PushNotificationDismissedEventHandler.
 * The app-level deps come in as one object, first in every argument list, and the site-level parts
 * follow. Each get() reads all six providers and sends the values through newInstance to the
 * constructor.
 */
package com.atlassian.android.confluence.core.push.usecase;

import com.atlassian.android.confluence.core.common.internal.site.Site;
import com.atlassian.android.confluence.core.push.PushNotificationDismissedEventHandler;
import com.atlassian.android.confluence.core.push.provider.PNDismissEventHandlingReceiverPendingIntentProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class SiteScopedPNDismissEventProcessorDeps_Factory implements Factory<SiteScopedPNDismissEventProcessorDeps> {
  private final Provider<AppScopedPNDismissEventProcessorDeps> appScopedDepsProvider;

  private final Provider<Site> siteProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * This yields a PNDismissEventHandlingReceiverPendingIntentProvider, not an intent, although
   * newInstance names that value intent.
   */
  private final Provider<PNDismissEventHandlingReceiverPendingIntentProvider> intentProvider;

  private final Provider<PushNotificationDismissedEventHandler> dismissEventHandlerProvider;

  public SiteScopedPNDismissEventProcessorDeps_Factory(
      Provider<AppScopedPNDismissEventProcessorDeps> appScopedDepsProvider,
      Provider<Site> siteProvider, Provider<CoroutineScope> coroutineScopeProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<PNDismissEventHandlingReceiverPendingIntentProvider> intentProvider,
      Provider<PushNotificationDismissedEventHandler> dismissEventHandlerProvider) {
    this.appScopedDepsProvider = appScopedDepsProvider;
    this.siteProvider = siteProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.intentProvider = intentProvider;
    this.dismissEventHandlerProvider = dismissEventHandlerProvider;
  }

  @Override
  public SiteScopedPNDismissEventProcessorDeps get() {
    // Reads providers left to right, app deps first and dismiss handler last. An exception from
    // one stops the rest and propagates to the caller. A new deps object is returned on each call.
    return newInstance(appScopedDepsProvider.get(), siteProvider.get(), coroutineScopeProvider.get(), dispatcherProvider.get(), intentProvider.get(), dismissEventHandlerProvider.get());
  }

  /**
   * Stores the six providers without reading them, exactly like the public constructor.
   */
  public static SiteScopedPNDismissEventProcessorDeps_Factory create(
      Provider<AppScopedPNDismissEventProcessorDeps> appScopedDepsProvider,
      Provider<Site> siteProvider, Provider<CoroutineScope> coroutineScopeProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<PNDismissEventHandlingReceiverPendingIntentProvider> intentProvider,
      Provider<PushNotificationDismissedEventHandler> dismissEventHandlerProvider) {
    return new SiteScopedPNDismissEventProcessorDeps_Factory(appScopedDepsProvider, siteProvider, coroutineScopeProvider, dispatcherProvider, intentProvider, dismissEventHandlerProvider);
  }

  /**
   * Forwards the six values by position. Since each has a distinct type, putting them in the wrong
   * order shows up at compile time.
   */
  public static SiteScopedPNDismissEventProcessorDeps newInstance(
      AppScopedPNDismissEventProcessorDeps app, Site site, CoroutineScope coroutineScope,
      CoroutineDispatcher dispatcher, PNDismissEventHandlingReceiverPendingIntentProvider intent,
      PushNotificationDismissedEventHandler dismissEventHandler) {
    return new SiteScopedPNDismissEventProcessorDeps(app, site, coroutineScope, dispatcher, intent, dismissEventHandler);
  }
}
