/*
 * Dagger factory that builds DefaultUserDatabasePurger from two providers. The purger receives the
 * DatabasePurger Provider itself rather than a resolved instance, while ExpirableAppPrefs is
 * resolved on each get().
 */
package com.atlassian.android.confluence.core.common.db.expiration;

import com.atlassian.android.confluence.core.common.internal.preferences.ExpirableAppPrefs;
import com.atlassian.mobilekit.module.datakit.DatabasePurger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultUserDatabasePurger_Factory implements Factory<DefaultUserDatabasePurger> {
  /**
   * Handed through unresolved, so the purger decides when, and how often, a DatabasePurger is
   * obtained.
   */
  private final Provider<DatabasePurger> databasePurgerProvider;

  private final Provider<ExpirableAppPrefs> expirableAppPrefsProvider;

  public DefaultUserDatabasePurger_Factory(Provider<DatabasePurger> databasePurgerProvider,
      Provider<ExpirableAppPrefs> expirableAppPrefsProvider) {
    this.databasePurgerProvider = databasePurgerProvider;
    this.expirableAppPrefsProvider = expirableAppPrefsProvider;
  }

  @Override
  public DefaultUserDatabasePurger get() {
    // Each call builds a new purger and pulls a fresh ExpirableAppPrefs from its provider.
    return newInstance(databasePurgerProvider, expirableAppPrefsProvider.get());
  }

  public static DefaultUserDatabasePurger_Factory create(
      Provider<DatabasePurger> databasePurgerProvider,
      Provider<ExpirableAppPrefs> expirableAppPrefsProvider) {
    return new DefaultUserDatabasePurger_Factory(databasePurgerProvider, expirableAppPrefsProvider);
  }

  /**
   * Static path for building the purger without a factory instance.
   */
  public static DefaultUserDatabasePurger newInstance(
      Provider<DatabasePurger> databasePurgerProvider, ExpirableAppPrefs expirableAppPrefs) {
    return new DefaultUserDatabasePurger(databasePurgerProvider, expirableAppPrefs);
  }
}
