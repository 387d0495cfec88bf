/*
 * Gives Dagger a way to build DefaultDirtyPushRegistrationCleaningWorkerScheduler from an Android
 * Context and a worker class. get() pulls both from their providers and passes them to
 * newInstance, which calls the scheduler's constructor.
 */
package com.atlassian.android.confluence.core.push;

import android.content.Context;

import androidx.work.CoroutineWorker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultDirtyPushRegistrationCleaningWorkerScheduler_Factory implements Factory<DefaultDirtyPushRegistrationCleaningWorkerScheduler> {
  private final Provider<Context> contextProvider;

  /**
   * Yields a Class object bounded to CoroutineWorker subclasses rather than a worker instance, so
   * the scheduler is told which worker type to use and never receives a built worker from here.
   */
  private final Provider<Class<? extends CoroutineWorker>> workerProvider;

  public DefaultDirtyPushRegistrationCleaningWorkerScheduler_Factory(
      Provider<Context> contextProvider,
      Provider<Class<? extends CoroutineWorker>> workerProvider) {
    this.contextProvider = contextProvider;
    this.workerProvider = workerProvider;
  }

  @Override
  public DefaultDirtyPushRegistrationCleaningWorkerScheduler get() {
    return newInstance(contextProvider.get(), workerProvider.get());
  }

  public static DefaultDirtyPushRegistrationCleaningWorkerScheduler_Factory create(
      Provider<Context> contextProvider,
      Provider<Class<? extends CoroutineWorker>> workerProvider) {
    return new DefaultDirtyPushRegistrationCleaningWorkerScheduler_Factory(contextProvider, workerProvider);
  }

  public static DefaultDirtyPushRegistrationCleaningWorkerScheduler newInstance(Context context,
      Class<? extends CoroutineWorker> worker) {
    return new DefaultDirtyPushRegistrationCleaningWorkerScheduler(context, worker);
  }
}
