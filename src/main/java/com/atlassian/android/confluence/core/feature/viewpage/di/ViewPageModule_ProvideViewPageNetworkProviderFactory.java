/*
 * Creates the ViewPageNetworkProvider from an I/O scheduler, a main scheduler and eight page-level
 * providers covering body, page metadata, actions, likes, space watching, page id, metadata and
 * tasks. get() resolves the ten Providers in declared order, passes them to the module and then
 * guards against a null result. Its product is the sole input of the observable factory in this
 * package.
 */
package com.atlassian.android.confluence.core.feature.viewpage.di;

import com.atlassian.android.confluence.core.feature.spaces.provider.SpaceWatchUnwatchProvider;
import com.atlassian.android.confluence.core.feature.viewpage.ViewPageNetworkProvider;
import com.atlassian.android.confluence.core.feature.viewpage.actions.provider.PageActionsProvider;
import com.atlassian.android.confluence.core.feature.viewpage.body.provider.PageBodyProvider;
import com.atlassian.android.confluence.core.feature.viewpage.body.provider.PageMetadataProvider;
import com.atlassian.android.confluence.core.feature.viewpage.metadata.provider.MetadataProvider;
import com.atlassian.android.confluence.core.feature.viewpage.provider.PageIdProvider;
import com.atlassian.android.confluence.core.feature.viewpage.task.provider.TaskProvider;
import com.atlassian.android.confluence.viewpagecomments.viewpage.like.LikeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ViewPageModule_ProvideViewPageNetworkProviderFactory implements Factory<ViewPageNetworkProvider> {
  private final ViewPageModule module;

  /**
   * Two fields share the type Provider<Scheduler>, so the type system cannot tell them apart. The
   * I/O one is always passed before the main one, and swapping them at any call site would still
   * compile.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  /**
   * Fields such as this one hold a Provider of a PageBodyProvider, so get() on the field yields
   * the provider object the module expects, not page data.
   */
  private final Provider<PageBodyProvider> pageBodyProvider;

  private final Provider<PageMetadataProvider> pageMetadataProvider;

  private final Provider<PageActionsProvider> pageActionsProvider;

  private final Provider<LikeContract.PageLikesProvider> pageLikesProvider;

  private final Provider<SpaceWatchUnwatchProvider> spaceWatchUnwatchProvider;

  private final Provider<PageIdProvider> pageIdProvider;

  private final Provider<MetadataProvider> metadataProvider;

  private final Provider<TaskProvider> taskProvider;

  /**
   * Stores eleven references without checking any of them; failures appear only when get() runs.
   */
  public ViewPageModule_ProvideViewPageNetworkProviderFactory(
      ViewPageModule module,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<PageBodyProvider> pageBodyProvider,
      Provider<PageMetadataProvider> pageMetadataProvider,
      Provider<PageActionsProvider> pageActionsProvider,
      Provider<LikeContract.PageLikesProvider> pageLikesProvider,
      Provider<SpaceWatchUnwatchProvider> spaceWatchUnwatchProvider,
      Provider<PageIdProvider> pageIdProvider,
      Provider<MetadataProvider> metadataProvider,
      Provider<TaskProvider> taskProvider) {
    this.module = module;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.pageBodyProvider = pageBodyProvider;
    this.pageMetadataProvider = pageMetadataProvider;
    this.pageActionsProvider = pageActionsProvider;
    this.pageLikesProvider = pageLikesProvider;
    this.spaceWatchUnwatchProvider = spaceWatchUnwatchProvider;
    this.pageIdProvider = pageIdProvider;
    this.metadataProvider = metadataProvider;
    this.taskProvider = taskProvider;
  }

  @Override
  public ViewPageNetworkProvider get() {
    // Calls all ten Providers on every get(). A Provider that throws stops the sequence before the
    // module is reached and leaves the later Providers uncalled.
    return provideViewPageNetworkProvider(module, ioSchedulerProvider.get(), mainSchedulerProvider.get(), pageBodyProvider.get(), pageMetadataProvider.get(), pageActionsProvider.get(), pageLikesProvider.get(), spaceWatchUnwatchProvider.get(), pageIdProvider.get(), metadataProvider.get(), taskProvider.get());
  }

  public static ViewPageModule_ProvideViewPageNetworkProviderFactory create(
      ViewPageModule module,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<PageBodyProvider> pageBodyProvider,
      Provider<PageMetadataProvider> pageMetadataProvider,
      Provider<PageActionsProvider> pageActionsProvider,
      Provider<LikeContract.PageLikesProvider> pageLikesProvider,
      Provider<SpaceWatchUnwatchProvider> spaceWatchUnwatchProvider,
      Provider<PageIdProvider> pageIdProvider,
      Provider<MetadataProvider> metadataProvider,
      Provider<TaskProvider> taskProvider) {
    return new ViewPageModule_ProvideViewPageNetworkProviderFactory(module, ioSchedulerProvider, mainSchedulerProvider, pageBodyProvider, pageMetadataProvider, pageActionsProvider, pageLikesProvider, spaceWatchUnwatchProvider, pageIdProvider, metadataProvider, taskProvider);
  }

  /**
   * Static path that skips Providers entirely. Pass the I/O scheduler before the main scheduler,
   * mirroring the module method's parameter order.
   */
  public static ViewPageNetworkProvider provideViewPageNetworkProvider(
      ViewPageModule instance,
      Scheduler ioScheduler,
      Scheduler mainScheduler,
      PageBodyProvider pageBodyProvider,
      PageMetadataProvider pageMetadataProvider,
      PageActionsProvider pageActionsProvider,
      LikeContract.PageLikesProvider pageLikesProvider,
      SpaceWatchUnwatchProvider spaceWatchUnwatchProvider,
      PageIdProvider pageIdProvider,
      MetadataProvider metadataProvider,
      TaskProvider taskProvider) {
    // checkNotNullFromProvides turns a null return from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideViewPageNetworkProvider(ioScheduler, mainScheduler, pageBodyProvider, pageMetadataProvider, pageActionsProvider, pageLikesProvider, spaceWatchUnwatchProvider, pageIdProvider, metadataProvider, taskProvider));
  }
}
