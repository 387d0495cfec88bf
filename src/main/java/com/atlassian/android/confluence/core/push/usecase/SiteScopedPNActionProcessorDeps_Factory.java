/*
 * Assembles SiteScopedPNActionProcessorDeps from eight providers: AppScopedPNActionProcessorDeps,
 * a Site, a CoroutineScope, a CoroutineDispatcher, a NotificationManagerCompat, a
 * PNGroupIdProvider, a PNActionExecutingServicePendingIntentProvider and a
 * PushNotificationActionExecutor. The app-level deps object is taken as one value and passed as
 * the first argument. The site-scoped deps therefore receive the whole app-scoped object rather
 * than its Context, tracker and dispatcher separately. Each get() resolves all eight providers and
 * builds a new object through newInstance.
 */
package com.atlassian.android.confluence.core.push.usecase;

import androidx.core.app.NotificationManagerCompat;

import com.atlassian.android.confluence.core.common.internal.site.Site;
import com.atlassian.android.confluence.core.push.PushNotificationActionExecutor;
import com.atlassian.android.confluence.core.push.provider.PNActionExecutingServicePendingIntentProvider;
import com.atlassian.android.confluence.core.push.provider.PNGroupIdProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class SiteScopedPNActionProcessorDeps_Factory implements Factory<SiteScopedPNActionProcessorDeps> {
  private final Provider<AppScopedPNActionProcessorDeps> appScopedDepsProvider;

  /**
   * The Site comes from its own provider on every get(), so each deps object carries whichever
   * Site that provider returns at that moment.
   */
  private final Provider<Site> siteProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<NotificationManagerCompat> notificationManagerProvider;

  /**
   * groupIdProvider and actionIntentProvider are Dagger providers of objects whose own type names
   * end in Provider. get() unwraps one level and passes the PNGroupIdProvider and
   * PNActionExecutingServicePendingIntentProvider values themselves.
   */
  private final Provider<PNGroupIdProvider> groupIdProvider;

  private final Provider<PNActionExecutingServicePendingIntentProvider> actionIntentProvider;

  private final Provider<PushNotificationActionExecutor> pnActionExecutorProvider;

  public SiteScopedPNActionProcessorDeps_Factory(
      Provider<AppScopedPNActionProcessorDeps> appScopedDepsProvider,
      Provider<Site> siteProvider, Provider<CoroutineScope> coroutineScopeProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<NotificationManagerCompat> notificationManagerProvider,
      Provider<PNGroupIdProvider> groupIdProvider,
      Provider<PNActionExecutingServicePendingIntentProvider> actionIntentProvider,
      Provider<PushNotificationActionExecutor> pnActionExecutorProvider) {
    this.appScopedDepsProvider = appScopedDepsProvider;
    this.siteProvider = siteProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.groupIdProvider = groupIdProvider;
    this.actionIntentProvider = actionIntentProvider;
    this.pnActionExecutorProvider = pnActionExecutorProvider;
  }

  @Override
  public SiteScopedPNActionProcessorDeps get() {
    // Providers are read left to right, app deps first. A failing provider aborts construction,
    // and the providers after it are not read. Nothing is cached, so each call yields a new deps
    // object.
    return newInstance(appScopedDepsProvider.get(), siteProvider.get(), coroutineScopeProvider.get(), dispatcherProvider.get(), notificationManagerProvider.get(), groupIdProvider.get(), actionIntentProvider.get(), pnActionExecutorProvider.get());
  }

  public static SiteScopedPNActionProcessorDeps_Factory create(
      Provider<AppScopedPNActionProcessorDeps> appScopedDepsProvider,
      Provider<Site> siteProvider, Provider<CoroutineScope> coroutineScopeProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<NotificationManagerCompat> notificationManagerProvider,
      Provider<PNGroupIdProvider> groupIdProvider,
      Provider<PNActionExecutingServicePendingIntentProvider> actionIntentProvider,
      Provider<PushNotificationActionExecutor> pnActionExecutorProvider) {
    return new SiteScopedPNActionProcessorDeps_Factory(appScopedDepsProvider, siteProvider, coroutineScopeProvider, dispatcherProvider, notificationManagerProvider, groupIdProvider, actionIntentProvider, pnActionExecutorProvider);
  }

  /**
   * Lets callers that hold resolved values build the deps directly. The eight arguments are
   * forwarded by position to the constructor without checks.
   */
  public static SiteScopedPNActionProcessorDeps newInstance(AppScopedPNActionProcessorDeps app,
      Site site, CoroutineScope coroutineScope, CoroutineDispatcher dispatcher,
      NotificationManagerCompat notificationManager, PNGroupIdProvider groupIdProvider,
      PNActionExecutingServicePendingIntentProvider actionIntentProvider,
      PushNotificationActionExecutor pnActionExecutor) {
    return new SiteScopedPNActionProcessorDeps(app, site, coroutineScope, dispatcher, notificationManager, groupIdProvider, actionIntentProvider, pnActionExecutor);
  }
}
