/*
 * Builds the page like presenter for the dependency graph by delegating to ViewPageModule behind
 * Dagger's Factory interface. The factory keeps the module and seven providers: network access,
 * analytics, a disposable container, an error dispatcher, an in-app review launcher and two RxJava
 * schedulers. Each get resolves all seven in constructor order and forwards them to the static
 * provide method, which calls the module and rejects a null result. Because the two schedulers
 * share a type, only their position separates them, so the argument order in create and the
 * constructor must stay aligned with the module method.
 */
package com.atlassian.android.confluence.core.feature.viewpage.di;

import com.atlassian.android.confluence.core.common.error.ErrorDispatcher;
import com.atlassian.android.confluence.core.common.util.rx.CompositeDisposables;
import com.atlassian.android.confluence.core.feature.viewpage.ViewPageNetworkProvider;
import com.atlassian.android.confluence.core.feature.viewpage.analytics.ViewPageAnalytics;
import com.atlassian.android.confluence.core.review.view.InAppReviewLauncher;
import com.atlassian.android.confluence.viewpagecomments.viewpage.like.LikeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ViewPageModule_ProvideLikeHandlerFactory implements Factory<LikeContract.ILikePresenter> {
  private final ViewPageModule module;

  private final Provider<ViewPageNetworkProvider> networkProvider;

  private final Provider<ViewPageAnalytics> analyticsProvider;

  /**
   * The CompositeDisposables instance is handed to the presenter, and whether it is shared with
   * other objects depends on this provider's scoping.
   */
  private final Provider<CompositeDisposables> compositeDisposablesProvider;

  private final Provider<ErrorDispatcher> errorDispatcherProvider;

  private final Provider<InAppReviewLauncher> inAppReviewLauncherProvider;

  /**
   * The scheduler intended for I/O work is told apart from mainSchedulerProvider only by its
   * position in the parameter list, since both are Provider of Scheduler.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  /**
   * If this argument were swapped with ioSchedulerProvider, the compiler would not complain, but
   * the presenter would receive the schedulers the other way round.
   */
  private final Provider<Scheduler> mainSchedulerProvider;

  public ViewPageModule_ProvideLikeHandlerFactory(ViewPageModule module,
      Provider<ViewPageNetworkProvider> networkProvider,
      Provider<ViewPageAnalytics> analyticsProvider,
      Provider<CompositeDisposables> compositeDisposablesProvider,
      Provider<ErrorDispatcher> errorDispatcherProvider,
      Provider<InAppReviewLauncher> inAppReviewLauncherProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider) {
    this.module = module;
    this.networkProvider = networkProvider;
    this.analyticsProvider = analyticsProvider;
    this.compositeDisposablesProvider = compositeDisposablesProvider;
    this.errorDispatcherProvider = errorDispatcherProvider;
    this.inAppReviewLauncherProvider = inAppReviewLauncherProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  @Override
  public LikeContract.ILikePresenter get() {
    // All seven providers are resolved on every call, in the same order as the module method's
    // parameters, ending with the I/O scheduler and then the main scheduler.
    return provideLikeHandler(module, networkProvider.get(), analyticsProvider.get(), compositeDisposablesProvider.get(), errorDispatcherProvider.get(), inAppReviewLauncherProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get());
  }

  public static ViewPageModule_ProvideLikeHandlerFactory create(ViewPageModule module,
      Provider<ViewPageNetworkProvider> networkProvider,
      Provider<ViewPageAnalytics> analyticsProvider,
      Provider<CompositeDisposables> compositeDisposablesProvider,
      Provider<ErrorDispatcher> errorDispatcherProvider,
      Provider<InAppReviewLauncher> inAppReviewLauncherProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider) {
    return new ViewPageModule_ProvideLikeHandlerFactory(module, networkProvider, analyticsProvider, compositeDisposablesProvider, errorDispatcherProvider, inAppReviewLauncherProvider, ioSchedulerProvider, mainSchedulerProvider);
  }

  /**
   * This static form lets callers that already hold the resolved dependencies obtain a presenter
   * with the same null check as get.
   */
  public static LikeContract.ILikePresenter provideLikeHandler(ViewPageModule module,
      ViewPageNetworkProvider networkProvider, ViewPageAnalytics analytics,
      CompositeDisposables compositeDisposables, ErrorDispatcher errorDispatcher,
      InAppReviewLauncher inAppReviewLauncher, Scheduler ioScheduler, Scheduler mainScheduler) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException rather
    // than injecting a null presenter.
    return Preconditions.checkNotNullFromProvides(module.provideLikeHandler(networkProvider, analytics, compositeDisposables, errorDispatcher, inAppReviewLauncher, ioScheduler, mainScheduler));
  }
}
