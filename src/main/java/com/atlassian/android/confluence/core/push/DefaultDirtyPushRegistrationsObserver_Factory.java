/*
 * Creates DefaultDirtyPushRegistrationsObserver for Dagger from five dependencies: a
 * coroutine-based push registration DAO, a CoroutineScope, an ErrorDispatcher, a
 * CoroutineDispatcher and a scheduler for the dirty registration cleaning worker. The factory
 * keeps only providers. get() resolves all five in constructor order and forwards them through
 * newInstance. create and the public constructor are equivalent, and newInstance lets a caller
 * supply ready values without any provider.
 */
package com.atlassian.android.confluence.core.push;

import com.atlassian.android.confluence.core.common.error.ErrorDispatcher;
import com.atlassian.android.confluence.core.push.data.db.CoroutinePushRegistrationEntityDao;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class DefaultDirtyPushRegistrationsObserver_Factory implements Factory<DefaultDirtyPushRegistrationsObserver> {
  private final Provider<CoroutinePushRegistrationEntityDao> daoProvider;

  /**
   * The scope and the dispatcher come from separate providers, so the observer receives the scope
   * and the dispatcher as two independent values. Neither is derived from the other here.
   */
  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<ErrorDispatcher> errorDispatcherProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * Typed by the DirtyPushRegistrationCleaningWorkerScheduler interface rather than the default
   * implementation, so any binding of that interface can be injected.
   */
  private final Provider<DirtyPushRegistrationCleaningWorkerScheduler> dirtyRegistrationCleaningWorkerSchedulerProvider;

  public DefaultDirtyPushRegistrationsObserver_Factory(
      Provider<CoroutinePushRegistrationEntityDao> daoProvider,
      Provider<CoroutineScope> scopeProvider, Provider<ErrorDispatcher> errorDispatcherProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<DirtyPushRegistrationCleaningWorkerScheduler> dirtyRegistrationCleaningWorkerSchedulerProvider) {
    this.daoProvider = daoProvider;
    this.scopeProvider = scopeProvider;
    this.errorDispatcherProvider = errorDispatcherProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.dirtyRegistrationCleaningWorkerSchedulerProvider = dirtyRegistrationCleaningWorkerSchedulerProvider;
  }

  @Override
  public DefaultDirtyPushRegistrationsObserver get() {
    // Every call resolves all five providers again and builds a new observer.
    return newInstance(daoProvider.get(), scopeProvider.get(), errorDispatcherProvider.get(), dispatcherProvider.get(), dirtyRegistrationCleaningWorkerSchedulerProvider.get());
  }

  public static DefaultDirtyPushRegistrationsObserver_Factory create(
      Provider<CoroutinePushRegistrationEntityDao> daoProvider,
      Provider<CoroutineScope> scopeProvider, Provider<ErrorDispatcher> errorDispatcherProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<DirtyPushRegistrationCleaningWorkerScheduler> dirtyRegistrationCleaningWorkerSchedulerProvider) {
    return new DefaultDirtyPushRegistrationsObserver_Factory(daoProvider, scopeProvider, errorDispatcherProvider, dispatcherProvider, dirtyRegistrationCleaningWorkerSchedulerProvider);
  }

  public static DefaultDirtyPushRegistrationsObserver newInstance(
      CoroutinePushRegistrationEntityDao dao, CoroutineScope scope,
      ErrorDispatcher errorDispatcher, CoroutineDispatcher dispatcher,
      DirtyPushRegistrationCleaningWorkerScheduler dirtyRegistrationCleaningWorkerScheduler) {
    return new DefaultDirtyPushRegistrationsObserver(dao, scope, errorDispatcher, dispatcher, dirtyRegistrationCleaningWorkerScheduler);
  }
}
