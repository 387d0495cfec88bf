/*
 * Supplies a UserExpiredDatabasePurger made by AuthenticatedRoomModule from three inputs: an
 * ApplicationScopedDisposable, an RxJava Scheduler and the AuthenticatedRoomDatabase. Each comes
 * from its own provider and is fetched on every get call. The values then pass through the static
 * provideUserExpiredDatabasePurger to the module, whose result must be non-null.
 */
package com.atlassian.android.confluence.core.common.internal.data.db.di;

import com.atlassian.android.confluence.core.common.db.expiration.UserExpiredDatabasePurger;
import com.atlassian.android.confluence.core.common.internal.data.db.AuthenticatedRoomDatabase;
import com.atlassian.android.confluence.core.common.util.rx.ApplicationScopedDisposable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class AuthenticatedRoomModule_ProvideUserExpiredDatabasePurgerFactory implements Factory<UserExpiredDatabasePurger> {
  private final AuthenticatedRoomModule module;

  /**
   * Resolved on each get and passed to the module method as its first argument.
   */
  private final Provider<ApplicationScopedDisposable> applicationScopedDisposableProvider;

  /**
   * The Scheduler resolved from here is the value the static method receives under the name
   * singleThread.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<AuthenticatedRoomDatabase> authenticatedRoomDatabaseProvider;

  public AuthenticatedRoomModule_ProvideUserExpiredDatabasePurgerFactory(AuthenticatedRoomModule module,
      Provider<ApplicationScopedDisposable> applicationScopedDisposableProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<AuthenticatedRoomDatabase> authenticatedRoomDatabaseProvider) {
    this.module = module;
    this.applicationScopedDisposableProvider = applicationScopedDisposableProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.authenticatedRoomDatabaseProvider = authenticatedRoomDatabaseProvider;
  }

  @Override
  public UserExpiredDatabasePurger get() {
    // Providers resolve left to right, first the disposable, then the scheduler, then the
    // database, all before the module is called; this order matches the module method's
    // parameters.
    return provideUserExpiredDatabasePurger(module, applicationScopedDisposableProvider.get(), ioSchedulerProvider.get(), authenticatedRoomDatabaseProvider.get());
  }

  public static AuthenticatedRoomModule_ProvideUserExpiredDatabasePurgerFactory create(
      AuthenticatedRoomModule module,
      Provider<ApplicationScopedDisposable> applicationScopedDisposableProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<AuthenticatedRoomDatabase> authenticatedRoomDatabaseProvider) {
    // Only stores the module and the three providers; nothing is resolved until get.
    return new AuthenticatedRoomModule_ProvideUserExpiredDatabasePurgerFactory(module, applicationScopedDisposableProvider, ioSchedulerProvider, authenticatedRoomDatabaseProvider);
  }

  public static UserExpiredDatabasePurger provideUserExpiredDatabasePurger(
      AuthenticatedRoomModule instance, ApplicationScopedDisposable applicationScopedDisposable,
      Scheduler singleThread,
      AuthenticatedRoomDatabase authenticatedRoomDatabase) {
    // Throws NullPointerException when the module returns null instead of a purger.
    return Preconditions.checkNotNullFromProvides(instance.provideUserExpiredDatabasePurger(applicationScopedDisposable, singleThread, authenticatedRoomDatabase));
  }
}
