/*
 * Supplies a CommentInputPresenter for dependency injection by passing the ViewPageModule and
 * twelve dependencies to the module's provideCommentReplyHelper method. The constructor or create
 * only stores the providers. Each get() resolves every provider at that moment and passes the
 * results, in a fixed order, to the static provideCommentReplyHelper. That method calls the module
 * and rejects a null result, so callers never receive null.
 */
package com.atlassian.android.confluence.core.feature.viewpage.di;

import com.atlassian.android.confluence.core.common.analytics.ConfluenceSessionApdexTracker;
import com.atlassian.android.confluence.core.common.error.ErrorDispatcher;
import com.atlassian.android.confluence.core.common.util.rx.CompositeDisposables;
import com.atlassian.android.confluence.core.feature.comments.analytics.CommentsEventLogger;
import com.atlassian.android.confluence.core.feature.comments.provider.CommentNetworkProvider;
import com.atlassian.android.confluence.core.feature.comments.ui.input.CommentInputDiscardView;
import com.atlassian.android.confluence.core.feature.comments.ui.input.CommentInputPresenter;
import com.atlassian.android.confluence.core.feature.comments.ui.scroll.CommentScrollHelper;
import com.atlassian.android.confluence.core.feature.viewpage.metadata.ui.watch.PageWatchManager;
import com.atlassian.android.confluence.viewpagecomments.viewpage.ViewPageInteractionsPresenter;
import com.atlassian.android.confluence.viewpagecomments.viewpage.metadata.MetadataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so code that holds this object as a Provider gets a presenter each
 * time it calls get(). The factory itself keeps no presenter between calls.
 */
public final class ViewPageModule_ProvideCommentReplyHelperFactory implements Factory<CommentInputPresenter> {
  /**
   * Receives the construction call. Any inputs the module holds are applied inside
   * provideCommentReplyHelper, not here.
   */
  private final ViewPageModule module;

  private final Provider<CommentScrollHelper> scrollHelperProvider;

  private final Provider<CommentNetworkProvider> networkProvider;

  private final Provider<ErrorDispatcher> errorDispatcherProvider;

  private final Provider<CommentsEventLogger> commentsEventLoggerProvider;

  private final Provider<PageWatchManager> pageWatchManagerProvider;

  private final Provider<MetadataStore> metadataStoreProvider;

  private final Provider<CommentInputDiscardView> commentInputDiscardViewProvider;

  private final Provider<CompositeDisposables> compositeDisposablesProvider;

  private final Provider<ConfluenceSessionApdexTracker> confluenceSessionApdexAdapterProvider;

  private final Provider<ViewPageInteractionsPresenter> viewPageInteractionsPresenterProvider;

  /**
   * Both scheduler providers share the type Provider<Scheduler>, so only their position in the
   * argument lists tells them apart. Swapping them in a call would compile but hand the I/O
   * scheduler where the main one is expected.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  /**
   * Stores the providers without calling any of them. Dependencies are therefore not resolved
   * until get() runs, and a provider that fails only fails then.
   */
  public ViewPageModule_ProvideCommentReplyHelperFactory(ViewPageModule module,
      Provider<CommentScrollHelper> scrollHelperProvider,
      Provider<CommentNetworkProvider> networkProvider,
      Provider<ErrorDispatcher> errorDispatcherProvider,
      Provider<CommentsEventLogger> commentsEventLoggerProvider,
      Provider<PageWatchManager> pageWatchManagerProvider,
      Provider<MetadataStore> metadataStoreProvider,
      Provider<CommentInputDiscardView> commentInputDiscardViewProvider,
      Provider<CompositeDisposables> compositeDisposablesProvider,
      Provider<ConfluenceSessionApdexTracker> confluenceSessionApdexAdapterProvider,
      Provider<ViewPageInteractionsPresenter> viewPageInteractionsPresenterProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider) {
    this.module = module;
    this.scrollHelperProvider = scrollHelperProvider;
    this.networkProvider = networkProvider;
    this.errorDispatcherProvider = errorDispatcherProvider;
    this.commentsEventLoggerProvider = commentsEventLoggerProvider;
    this.pageWatchManagerProvider = pageWatchManagerProvider;
    this.metadataStoreProvider = metadataStoreProvider;
    this.commentInputDiscardViewProvider = commentInputDiscardViewProvider;
    this.compositeDisposablesProvider = compositeDisposablesProvider;
    this.confluenceSessionApdexAdapterProvider = confluenceSessionApdexAdapterProvider;
    this.viewPageInteractionsPresenterProvider = viewPageInteractionsPresenterProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  @Override
  public CommentInputPresenter get() {
    // Calls every provider's get() exactly once per call, left to right in this argument order. A
    // second get() asks the providers and the module again rather than reusing the previous
    // presenter. Whether a provider returns a shared or fresh instance depends on that provider.
    return provideCommentReplyHelper(module, scrollHelperProvider.get(), networkProvider.get(), errorDispatcherProvider.get(), commentsEventLoggerProvider.get(), pageWatchManagerProvider.get(), metadataStoreProvider.get(), commentInputDiscardViewProvider.get(), compositeDisposablesProvider.get(), confluenceSessionApdexAdapterProvider.get(), viewPageInteractionsPresenterProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get());
  }

  /**
   * Static equivalent of the constructor with the same parameter order. Keep this order in step
   * with the constructor and get(), especially for the two Scheduler providers.
   */
  public static ViewPageModule_ProvideCommentReplyHelperFactory create(ViewPageModule module,
      Provider<CommentScrollHelper> scrollHelperProvider,
      Provider<CommentNetworkProvider> networkProvider,
      Provider<ErrorDispatcher> errorDispatcherProvider,
      Provider<CommentsEventLogger> commentsEventLoggerProvider,
      Provider<PageWatchManager> pageWatchManagerProvider,
      Provider<MetadataStore> metadataStoreProvider,
      Provider<CommentInputDiscardView> commentInputDiscardViewProvider,
      Provider<CompositeDisposables> compositeDisposablesProvider,
      Provider<ConfluenceSessionApdexTracker> confluenceSessionApdexAdapterProvider,
      Provider<ViewPageInteractionsPresenter> viewPageInteractionsPresenterProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider) {
    return new ViewPageModule_ProvideCommentReplyHelperFactory(module, scrollHelperProvider, networkProvider, errorDispatcherProvider, commentsEventLoggerProvider, pageWatchManagerProvider, metadataStoreProvider, commentInputDiscardViewProvider, compositeDisposablesProvider, confluenceSessionApdexAdapterProvider, viewPageInteractionsPresenterProvider, ioSchedulerProvider, mainSchedulerProvider);
  }

  /**
   * Takes already resolved values rather than providers. Callers that construct dependencies
   * themselves can build a presenter through the same null check without a factory instance.
   */
  public static CommentInputPresenter provideCommentReplyHelper(ViewPageModule instance,
      CommentScrollHelper scrollHelper, CommentNetworkProvider networkProvider,
      ErrorDispatcher errorDispatcher, CommentsEventLogger commentsEventLogger,
      PageWatchManager pageWatchManager, MetadataStore metadataStore,
      CommentInputDiscardView commentInputDiscardView, CompositeDisposables compositeDisposables,
      ConfluenceSessionApdexTracker confluenceSessionApdexAdapter,
      ViewPageInteractionsPresenter viewPageInteractionsPresenter, Scheduler ioScheduler,
      Scheduler mainScheduler) {
    // Delegates construction to the module and passes the arguments through unchanged. If the
    // module returns null, checkNotNull throws with this message instead of returning null. A
    // module method that may yield null would therefore fail here on every call.
    return Preconditions.checkNotNull(instance.provideCommentReplyHelper(scrollHelper, networkProvider, errorDispatcher, commentsEventLogger, pageWatchManager, metadataStore, commentInputDiscardView, compositeDisposables, confluenceSessionApdexAdapter, viewPageInteractionsPresenter, ioScheduler, mainScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
