/*
 * Lets Dagger build DefaultPushRegistrationWorkerScheduler from an Android Context, a String work
 * tag and a CoroutineWorker subclass. get() resolves the three providers in constructor order and
 * hands the values to newInstance, which passes all three on to the scheduler's constructor.
 */
package com.atlassian.android.confluence.core.push;

import android.content.Context;

import androidx.work.CoroutineWorker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultPushRegistrationWorkerScheduler_Factory implements Factory<DefaultPushRegistrationWorkerScheduler> {
  private final Provider<Context> contextProvider;

  private final Provider<String> siteScopedWorkTagProvider;

  /**
   * Supplies the worker as a Class bounded to CoroutineWorker, so the scheduler is handed a worker
   * type rather than a worker object.
   */
  private final Provider<Class<? extends CoroutineWorker>> workerProvider;

  public DefaultPushRegistrationWorkerScheduler_Factory(Provider<Context> contextProvider,
      Provider<String> siteScopedWorkTagProvider,
      Provider<Class<? extends CoroutineWorker>> workerProvider) {
    this.contextProvider = contextProvider;
    this.siteScopedWorkTagProvider = siteScopedWorkTagProvider;
    this.workerProvider = workerProvider;
  }

  @Override
  public DefaultPushRegistrationWorkerScheduler get() {
    // Each call resolves all three providers again and returns a new scheduler.
    return newInstance(contextProvider.get(), siteScopedWorkTagProvider.get(), workerProvider.get());
  }

  public static DefaultPushRegistrationWorkerScheduler_Factory create(
      Provider<Context> contextProvider, Provider<String> siteScopedWorkTagProvider,
      Provider<Class<? extends CoroutineWorker>> workerProvider) {
    return new DefaultPushRegistrationWorkerScheduler_Factory(contextProvider, siteScopedWorkTagProvider, workerProvider);
  }

  public static DefaultPushRegistrationWorkerScheduler newInstance(Context context,
      String siteScopedWorkTag, Class<? extends CoroutineWorker> worker) {
    return new DefaultPushRegistrationWorkerScheduler(context, siteScopedWorkTag, worker);
  }
}
