/*
 * Dagger factory for the BriteDatabase. get resolves a ConnieDbClient and an RxJava Scheduler from
 * their providers and passes both to DbModule.provideDb. Nothing is stored between calls, so every
 * get runs the module method with freshly resolved arguments.
 */
package com.atlassian.android.confluence.core.common.db.di;

import com.atlassian.android.confluence.core.common.db.ConnieDbClient;
import com.squareup.sqlbrite2.BriteDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class DbModule_ProvideDbFactory implements Factory<BriteDatabase> {
  private final DbModule module;

  private final Provider<ConnieDbClient> connieDbClientProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  public DbModule_ProvideDbFactory(DbModule module,
      Provider<ConnieDbClient> connieDbClientProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    this.module = module;
    this.connieDbClientProvider = connieDbClientProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
  }

  @Override
  public BriteDatabase get() {
    // The arguments are evaluated left to right, so the client provider is asked before the
    // scheduler provider and both before the module method runs.
    return provideDb(module, connieDbClientProvider.get(), ioSchedulerProvider.get());
  }

  public static DbModule_ProvideDbFactory create(DbModule module,
      Provider<ConnieDbClient> connieDbClientProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    return new DbModule_ProvideDbFactory(module, connieDbClientProvider, ioSchedulerProvider);
  }

  public static BriteDatabase provideDb(DbModule instance, ConnieDbClient connieDbClient,
      Scheduler ioScheduler) {
    // A null from the module becomes a NullPointerException with this message, because the binding
    // is not declared nullable.
    return Preconditions.checkNotNull(instance.provideDb(connieDbClient, ioScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
