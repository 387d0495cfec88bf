/*
 * Builds the CommentPresenter by forwarding thirteen dependencies to
 * CommentsModule.provideCommentPresenter. The constructor and create store one Provider per
 * dependency. get() resolves each of them in the declared order and passes the results, plus the
 * module, to the static provideCommentPresenter, which calls the module and rejects a null return.
 * The dependencies are the comment store, network access, page id, page body store, navigation,
 * error dispatch, analytics, site config, experience tracking and two RxJava Schedulers, all
 * supplied at get() time rather than at construction.
 */
package com.atlassian.android.confluence.core.feature.comments.di;

import com.atlassian.android.confluence.core.common.config.SiteConfig;
import com.atlassian.android.confluence.core.common.error.ErrorDispatcher;
import com.atlassian.android.confluence.core.common.util.rx.CompositeDisposables;
import com.atlassian.android.confluence.core.experience.ExperienceTracker;
import com.atlassian.android.confluence.core.feature.comments.analytics.CommentsEventLogger;
import com.atlassian.android.confluence.core.feature.comments.provider.CommentNetworkProvider;
import com.atlassian.android.confluence.core.feature.comments.ui.CommentPresenter;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewCreationNotifier;
import com.atlassian.android.confluence.core.feature.viewpage.provider.PageIdProvider;
import com.atlassian.android.confluence.viewpagecomments.comments.ui.CommentStore;
import com.atlassian.android.confluence.viewpagecomments.viewpage.body.ui.PageBodyStore;
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.NavigationHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class CommentsModule_ProvideCommentPresenterFactory implements Factory<CommentPresenter> {
  private final CommentsModule module;

  private final Provider<ViewCreationNotifier> viewCreationNotifierProvider;

  private final Provider<CommentStore> commentStoreProvider;

  private final Provider<CommentNetworkProvider> networkProvider;

  private final Provider<CompositeDisposables> compositeDisposablesProvider;

  private final Provider<NavigationHelper> navigationHelperProvider;

  private final Provider<ErrorDispatcher> errorDispatcherProvider;

  /**
   * Despite its name, this field is a Provider of a PageIdProvider. get() unwraps it once to
   * obtain the PageIdProvider object itself, not a page id.
   */
  private final Provider<PageIdProvider> pageIdProvider;

  private final Provider<CommentsEventLogger> commentsEventLoggerProvider;

  private final Provider<PageBodyStore> pageBodyStoreProvider;

  private final Provider<SiteConfig> siteConfigProvider;

  private final Provider<ExperienceTracker> experienceTrackerProvider;

  /**
   * Both scheduler fields have the same type, Provider<Scheduler>, and only their position in the
   * constructor tells them apart. The io scheduler must therefore come before the main scheduler
   * in every call to the constructor or create.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  /**
   * Arguments are stored without null checks, so a null Provider only surfaces as a
   * NullPointerException when get() dereferences it.
   */
  public CommentsModule_ProvideCommentPresenterFactory(CommentsModule module,
      Provider<ViewCreationNotifier> viewCreationNotifierProvider,
      Provider<CommentStore> commentStoreProvider,
      Provider<CommentNetworkProvider> networkProvider,
      Provider<CompositeDisposables> compositeDisposablesProvider,
      Provider<NavigationHelper> navigationHelperProvider,
      Provider<ErrorDispatcher> errorDispatcherProvider,
      Provider<PageIdProvider> pageIdProvider,
      Provider<CommentsEventLogger> commentsEventLoggerProvider,
      Provider<PageBodyStore> pageBodyStoreProvider,
      Provider<SiteConfig> siteConfigProvider,
      Provider<ExperienceTracker> experienceTrackerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    this.module = module;
    this.viewCreationNotifierProvider = viewCreationNotifierProvider;
    this.commentStoreProvider = commentStoreProvider;
    this.networkProvider = networkProvider;
    this.compositeDisposablesProvider = compositeDisposablesProvider;
    this.navigationHelperProvider = navigationHelperProvider;
    this.errorDispatcherProvider = errorDispatcherProvider;
    this.pageIdProvider = pageIdProvider;
    this.commentsEventLoggerProvider = commentsEventLoggerProvider;
    this.pageBodyStoreProvider = pageBodyStoreProvider;
    this.siteConfigProvider = siteConfigProvider;
    this.experienceTrackerProvider = experienceTrackerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  @Override
  public CommentPresenter get() {
    // Resolves every Provider on each call, in the same order as the module method's parameters.
    // An exception from any Provider propagates out of get() before the module is invoked.
    return provideCommentPresenter(module, viewCreationNotifierProvider.get(), commentStoreProvider.get(), networkProvider.get(), compositeDisposablesProvider.get(), navigationHelperProvider.get(), errorDispatcherProvider.get(), pageIdProvider.get(), commentsEventLoggerProvider.get(), pageBodyStoreProvider.get(), siteConfigProvider.get(), experienceTrackerProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the Providers in the same order, including io
   * before main for the schedulers.
   */
  public static CommentsModule_ProvideCommentPresenterFactory create(CommentsModule module,
      Provider<ViewCreationNotifier> viewCreationNotifierProvider,
      Provider<CommentStore> commentStoreProvider,
      Provider<CommentNetworkProvider> networkProvider,
      Provider<CompositeDisposables> compositeDisposablesProvider,
      Provider<NavigationHelper> navigationHelperProvider,
      Provider<ErrorDispatcher> errorDispatcherProvider,
      Provider<PageIdProvider> pageIdProvider,
      Provider<CommentsEventLogger> commentsEventLoggerProvider,
      Provider<PageBodyStore> pageBodyStoreProvider,
      Provider<SiteConfig> siteConfigProvider,
      Provider<ExperienceTracker> experienceTrackerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    return new CommentsModule_ProvideCommentPresenterFactory(module, viewCreationNotifierProvider, commentStoreProvider, networkProvider, compositeDisposablesProvider, navigationHelperProvider, errorDispatcherProvider, pageIdProvider, commentsEventLoggerProvider, pageBodyStoreProvider, siteConfigProvider, experienceTrackerProvider, ioSchedulerProvider, mainSchedulerProvider);
  }

  /**
   * Can be called directly with already-resolved dependencies, bypassing the Providers. The two
   * Scheduler parameters are positional, so swapping ioScheduler and mainScheduler still compiles
   * but puts each into the other's slot in the module method.
   */
  public static CommentPresenter provideCommentPresenter(CommentsModule instance,
      ViewCreationNotifier viewCreationNotifier, CommentStore commentStore,
      CommentNetworkProvider networkProvider, CompositeDisposables compositeDisposables,
      NavigationHelper navigationHelper, ErrorDispatcher errorDispatcher,
      PageIdProvider pageIdProvider, CommentsEventLogger commentsEventLogger,
      PageBodyStore pageBodyStore, SiteConfig siteConfig,
      ExperienceTracker experienceTracker, Scheduler ioScheduler,
      Scheduler mainScheduler) {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message, so a CommentPresenter obtained here is never null.
    return Preconditions.checkNotNull(instance.provideCommentPresenter(viewCreationNotifier, commentStore, networkProvider, compositeDisposables, navigationHelper, errorDispatcher, pageIdProvider, commentsEventLogger, pageBodyStore, siteConfig, experienceTracker, ioScheduler, mainScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
