/*
 * Supplies a DatabasePurger built around ConnieDbClient: get() obtains the client from
 * connieDbClientProvider, hands it to BaseModule.provideDatabasePurger, and returns the result
 * once it is known to be non-null.
 */
package com.atlassian.android.confluence.core.di.unauthenticated;

import com.atlassian.android.confluence.core.common.db.ConnieDbClient;
import com.atlassian.mobilekit.module.datakit.DatabasePurger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseModule_ProvideDatabasePurgerFactory implements Factory<DatabasePurger> {

  private final BaseModule module;

  /**
   * Provider for the database client, asked on each get() before the module method runs, so the
   * client must be obtainable whenever a purger is requested.
   */
  private final Provider<ConnieDbClient> connieDbClientProvider;

  public BaseModule_ProvideDatabasePurgerFactory(
      BaseModule module, Provider<ConnieDbClient> connieDbClientProvider) {
    this.module = module;
    this.connieDbClientProvider = connieDbClientProvider;
  }

  @Override
  public DatabasePurger get() {
    return provideDatabasePurger(module, connieDbClientProvider.get());
  }

  public static BaseModule_ProvideDatabasePurgerFactory create(
      BaseModule module, Provider<ConnieDbClient> connieDbClientProvider) {
    return new BaseModule_ProvideDatabasePurgerFactory(module, connieDbClientProvider);
  }

  /**
   * Static form used by get(); a null from the module throws a NullPointerException, so consumers
   * never get a null purger.
   */
  public static DatabasePurger provideDatabasePurger(
      BaseModule module, ConnieDbClient connieDbClient) {
    return Preconditions.checkNotNullFromProvides(module.provideDatabasePurger(connieDbClient));
  }
}
