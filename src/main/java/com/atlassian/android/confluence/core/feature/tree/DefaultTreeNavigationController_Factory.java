/*
 * Builds DefaultTreeNavigationController instances for Dagger from six providers that are stored
 * at construction. Each get call reads one value from every provider, in constructor order, and
 * passes them to newInstance. Whether a dependency is shared between controllers therefore depends
 * on how its provider is scoped. The two Scheduler providers have the same type, so position alone
 * decides which one becomes the main scheduler and which the IO scheduler.
 */
package com.atlassian.android.confluence.core.feature.tree;

import com.atlassian.android.confluence.core.common.error.ErrorDispatcher;
import com.atlassian.android.confluence.core.common.lifecycle.CompositeDisposableDisposer;
import com.atlassian.android.confluence.core.common.message.MessageDelegate;
import com.atlassian.android.confluence.core.feature.pagetree.provider.TreeProvider;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class DefaultTreeNavigationController_Factory
        implements Factory<DefaultTreeNavigationController> {
  private final Provider<TreeProvider> treeProvider;

  private final Provider<CompositeDisposableDisposer> disposableDisposerProvider;

  private final Provider<ErrorDispatcher> errorDispatcherProvider;

  private final Provider<MessageDelegate> messageDelegateProvider;

  /**
   * The main and IO scheduler providers share the Scheduler type, so swapping them in the
   * constructor or in create still compiles.
   */
  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  public DefaultTreeNavigationController_Factory(
      Provider<TreeProvider> treeProvider,
      Provider<CompositeDisposableDisposer> disposableDisposerProvider,
      Provider<ErrorDispatcher> errorDispatcherProvider,
      Provider<MessageDelegate> messageDelegateProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    this.treeProvider = treeProvider;
    this.disposableDisposerProvider = disposableDisposerProvider;
    this.errorDispatcherProvider = errorDispatcherProvider;
    this.messageDelegateProvider = messageDelegateProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
  }

  @Override
  public DefaultTreeNavigationController get() {
    // The providers are read here rather than in the constructor, so no provider is asked for a
    // value until a controller is requested. Each call to get builds a new controller.
    return newInstance(
        treeProvider.get(),
        disposableDisposerProvider.get(),
        errorDispatcherProvider.get(),
        messageDelegateProvider.get(),
        mainSchedulerProvider.get(),
        ioSchedulerProvider.get());
  }

  /**
   * Only wraps the given providers in a new factory, and none of them is read until get is called.
   */
  public static DefaultTreeNavigationController_Factory create(
      Provider<TreeProvider> treeProvider,
      Provider<CompositeDisposableDisposer> disposableDisposerProvider,
      Provider<ErrorDispatcher> errorDispatcherProvider,
      Provider<MessageDelegate> messageDelegateProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    return new DefaultTreeNavigationController_Factory(treeProvider, disposableDisposerProvider, errorDispatcherProvider, messageDelegateProvider, mainSchedulerProvider, ioSchedulerProvider);
  }

  /**
   * Builds the controller from dependencies that are already resolved, without touching any
   * provider. get delegates here after reading its providers.
   */
  public static DefaultTreeNavigationController newInstance(
      TreeProvider treeProvider,
      CompositeDisposableDisposer disposableDisposer,
      ErrorDispatcher errorDispatcher,
      MessageDelegate messageDelegate,
      Scheduler mainScheduler,
      Scheduler ioScheduler) {
    return new DefaultTreeNavigationController(treeProvider, disposableDisposer, errorDispatcher, messageDelegate, mainScheduler, ioScheduler);
  }
}
