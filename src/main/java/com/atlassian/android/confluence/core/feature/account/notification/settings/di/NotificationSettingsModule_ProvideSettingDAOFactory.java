/*
 * Yields the SettingsEntityDao by asking NotificationSettingsModule.provideSettingDAO to derive it
 * from an AuthenticatedRoomDatabase. get resolves the database from its Provider each time and
 * passes it, with the module, to the static helper. The helper forwards to the module and checks
 * for null. SettingsEntityDao is also the input type that the settings-provider factory in this
 * package takes.
 */
package com.atlassian.android.confluence.core.feature.account.notification.settings.di;

import com.atlassian.android.confluence.core.common.db.settings.SettingsEntityDao;
import com.atlassian.android.confluence.core.common.internal.data.db.AuthenticatedRoomDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationSettingsModule_ProvideSettingDAOFactory implements Factory<SettingsEntityDao> {
  private final NotificationSettingsModule module;

  /**
   * The database is obtained through this Provider, so no database instance is requested until get
   * runs.
   */
  private final Provider<AuthenticatedRoomDatabase> authenticatedRoomDatabaseProvider;

  public NotificationSettingsModule_ProvideSettingDAOFactory(NotificationSettingsModule module,
      Provider<AuthenticatedRoomDatabase> authenticatedRoomDatabaseProvider) {
    this.module = module;
    this.authenticatedRoomDatabaseProvider = authenticatedRoomDatabaseProvider;
  }

  @Override
  public SettingsEntityDao get() {
    return provideSettingDAO(module, authenticatedRoomDatabaseProvider.get());
  }

  public static NotificationSettingsModule_ProvideSettingDAOFactory create(NotificationSettingsModule module,
      Provider<AuthenticatedRoomDatabase> authenticatedRoomDatabaseProvider) {
    return new NotificationSettingsModule_ProvideSettingDAOFactory(module, authenticatedRoomDatabaseProvider);
  }

  public static SettingsEntityDao provideSettingDAO(NotificationSettingsModule instance,
      AuthenticatedRoomDatabase authenticatedRoomDatabase) {
    // A null DAO from the module makes this throw a NullPointerException instead of returning it.
    return Preconditions.checkNotNullFromProvides(instance.provideSettingDAO(authenticatedRoomDatabase));
  }
}
