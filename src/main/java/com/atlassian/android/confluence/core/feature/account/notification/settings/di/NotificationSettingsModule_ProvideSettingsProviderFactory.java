/*
 * Builds the SettingsProvider for Dagger from a SettingsEntityDao and delegates the actual
 * construction to NotificationSettingsModule.provideSettingsProvider. Calls go from get to the DAO
 * Provider and then to the static helper, which invokes the module method and rejects a null
 * return. The stored module instance decides which SettingsProvider implementation comes back.
 */
package com.atlassian.android.confluence.core.feature.account.notification.settings.di;

import com.atlassian.android.confluence.core.common.db.settings.SettingsEntityDao;
import com.atlassian.android.confluence.core.feature.account.notification.settings.provider.SettingsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationSettingsModule_ProvideSettingsProviderFactory implements Factory<SettingsProvider> {
  private final NotificationSettingsModule module;

  private final Provider<SettingsEntityDao> settingsEntityDaoProvider;

  public NotificationSettingsModule_ProvideSettingsProviderFactory(NotificationSettingsModule module,
      Provider<SettingsEntityDao> settingsEntityDaoProvider) {
    this.module = module;
    this.settingsEntityDaoProvider = settingsEntityDaoProvider;
  }

  @Override
  public SettingsProvider get() {
    // The DAO is fetched on each get, so the DAO's own scope decides whether successive
    // SettingsProvider objects share it.
    return provideSettingsProvider(module, settingsEntityDaoProvider.get());
  }

  public static NotificationSettingsModule_ProvideSettingsProviderFactory create(NotificationSettingsModule module,
      Provider<SettingsEntityDao> settingsEntityDaoProvider) {
    return new NotificationSettingsModule_ProvideSettingsProviderFactory(module, settingsEntityDaoProvider);
  }

  public static SettingsProvider provideSettingsProvider(NotificationSettingsModule instance,
      SettingsEntityDao settingsEntityDao) {
    // Fails with a NullPointerException when the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsProvider(settingsEntityDao));
  }
}
