/*
 * Dagger factory that builds a SiteScopedPNProcessorDeps from six dependencies: the app-scoped
 * processor deps, the Site, a PushNotificationValidator, a CoroutineScope, a CoroutineDispatcher
 * and a PushNotificationPresenter. The constructor and create only store the providers, and
 * nothing is resolved until get runs. get pulls one value from each provider and hands them to
 * newInstance, which is the only place that calls the SiteScopedPNProcessorDeps constructor. The
 * factory keeps no built instance, so every get call constructs a new object.
 */
package com.atlassian.android.confluence.core.push.usecase;

import com.atlassian.android.confluence.core.common.internal.site.Site;
import com.atlassian.android.confluence.core.push.PushNotificationPresenter;
import com.atlassian.android.confluence.core.push.PushNotificationValidator;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class SiteScopedPNProcessorDeps_Factory implements Factory<SiteScopedPNProcessorDeps> {
  private final Provider<AppScopedPNProcessorDeps> appScopedDepsProvider;

  private final Provider<Site> siteProvider;

  private final Provider<PushNotificationValidator> pnValidatorProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<PushNotificationPresenter> pnPresenterProvider;

  public SiteScopedPNProcessorDeps_Factory(
      Provider<AppScopedPNProcessorDeps> appScopedDepsProvider, Provider<Site> siteProvider,
      Provider<PushNotificationValidator> pnValidatorProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<PushNotificationPresenter> pnPresenterProvider) {
    this.appScopedDepsProvider = appScopedDepsProvider;
    this.siteProvider = siteProvider;
    this.pnValidatorProvider = pnValidatorProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.pnPresenterProvider = pnPresenterProvider;
  }

  @Override
  public SiteScopedPNProcessorDeps get() {
    // The providers are read in the same order as the constructor parameters. The factory caches
    // nothing itself, so whether the Site or the scope is shared between results depends only on
    // how those providers are bound.
    return newInstance(appScopedDepsProvider.get(), siteProvider.get(), pnValidatorProvider.get(), coroutineScopeProvider.get(), dispatcherProvider.get(), pnPresenterProvider.get());
  }

  public static SiteScopedPNProcessorDeps_Factory create(
      Provider<AppScopedPNProcessorDeps> appScopedDepsProvider, Provider<Site> siteProvider,
      Provider<PushNotificationValidator> pnValidatorProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<PushNotificationPresenter> pnPresenterProvider) {
    return new SiteScopedPNProcessorDeps_Factory(appScopedDepsProvider, siteProvider, pnValidatorProvider, coroutineScopeProvider, dispatcherProvider, pnPresenterProvider);
  }

  /**
   * Takes values that are already resolved, so a caller that holds the dependencies can build the
   * object without any Provider wrappers.
   */
  public static SiteScopedPNProcessorDeps newInstance(AppScopedPNProcessorDeps appScopedDeps,
      Site site, PushNotificationValidator pnValidator, CoroutineScope coroutineScope,
      CoroutineDispatcher dispatcher, PushNotificationPresenter pnPresenter) {
    return new SiteScopedPNProcessorDeps(appScopedDeps, site, pnValidator, coroutineScope, dispatcher, pnPresenter);
  }
}
