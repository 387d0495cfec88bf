/*
 * Dagger module that binds the notification-settings interfaces to their default implementations
 * for the account-scoped graph. Bindings marked AccountScope share one instance per account
 * component. The others, such as the lifecycle observer, event logger, use case and settings
 * provider, create a new instance at each injection. The settings fragment is added to a
 * multibound map keyed by its class. The settings DAO is taken from the authenticated Room
 * database and fed into the settings provider. The class and its methods are open, so a subclass
 * can override any binding.
 */
package com.atlassian.android.confluence.core.feature.account.notification.settings.di

import androidx.fragment.app.Fragment

import com.atlassian.android.confluence.core.common.db.settings.SettingsEntityDao
import com.atlassian.android.confluence.core.common.internal.data.db.AuthenticatedRoomDatabase
import com.atlassian.android.confluence.core.di.FragmentKey
import com.atlassian.android.confluence.core.di.authenticated.AccountScope
import com.atlassian.android.confluence.core.feature.account.notification.settings.analytics.DefaultNotificationSettingsEventLogger
import com.atlassian.android.confluence.core.feature.account.notification.settings.analytics.DefaultNotificationSettingsUseCase
import com.atlassian.android.confluence.core.feature.account.notification.settings.analytics.NotificationSettingsEventLogger
import com.atlassian.android.confluence.core.feature.account.notification.settings.analytics.NotificationSettingsUseCase
import com.atlassian.android.confluence.core.feature.account.notification.settings.network.DefaultRestNotificationSettingsClient
import com.atlassian.android.confluence.core.feature.account.notification.settings.network.RestNotificationSettingsClient
import com.atlassian.android.confluence.core.feature.account.notification.settings.provider.DefaultDeviceNotificationSettingProvider
import com.atlassian.android.confluence.core.feature.account.notification.settings.provider.DefaultDeviceSettingLifeCycleObserver
import com.atlassian.android.confluence.core.feature.account.notification.settings.provider.DefaultNotificationSettingsProvider
import com.atlassian.android.confluence.core.feature.account.notification.settings.provider.DefaultSettingsProvider
import com.atlassian.android.confluence.core.feature.account.notification.settings.provider.DeviceNotificationSettingProvider
import com.atlassian.android.confluence.core.feature.account.notification.settings.provider.DeviceSettingLifeCycleObserver
import com.atlassian.android.confluence.core.feature.account.notification.settings.provider.NotificationSettingsProvider
import com.atlassian.android.confluence.core.feature.account.notification.settings.provider.SettingsProvider
import com.atlassian.android.confluence.core.feature.account.notification.settings.view.NotificationSettingsFragment
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module
open class NotificationSettingsModule {

    /**
     * Account-scoped, so every injection point within one account component receives the same
     * provider instance.
     */
    @AccountScope
    @Provides
    open fun provideNotificationSettingsProvider(impl: DefaultNotificationSettingsProvider): NotificationSettingsProvider {
        return impl
    }

    /**
     * Contributes the fragment into a Dagger multibound map keyed by
     * NotificationSettingsFragment::class. Because this binding is unscoped, each lookup of the
     * map builds a new fragment.
     */
    @Provides
    @IntoMap
    @FragmentKey(NotificationSettingsFragment::class)
    open fun provideNotificationSettingsFragment(impl: NotificationSettingsFragment): Fragment {
        return impl
    }

    @AccountScope
    @Provides
    open fun providesDeviceNotificationSettingsProvider(impl: DefaultDeviceNotificationSettingProvider): DeviceNotificationSettingProvider {
        return impl
    }

    /**
     * Unscoped, so each consumer gets its own observer instance.
     */
    @Provides
    open fun providesDeviceNotificationLifeCycleObserver(impl: DefaultDeviceSettingLifeCycleObserver): DeviceSettingLifeCycleObserver {
        return impl
    }

    @AccountScope
    @Provides
    open fun provideNotificationSettingsClient(impl: DefaultRestNotificationSettingsClient): RestNotificationSettingsClient {
        return impl
    }

    @Provides
    open fun providePushNotificationSettingsEventLogger(impl: DefaultNotificationSettingsEventLogger): NotificationSettingsEventLogger {
        return impl
    }

    @Provides
    open fun provideNotificationSettingsChangeTracker(impl: DefaultNotificationSettingsUseCase): NotificationSettingsUseCase {
        return impl
    }

    /**
     * Constructed by hand from the injected DAO rather than bound from an injectable
     * implementation. Because it is unscoped, each injection creates a new
     * DefaultSettingsProvider.
     */
    @Provides
    open fun provideSettingsProvider(settingsEntityDao: SettingsEntityDao): SettingsProvider {
        return DefaultSettingsProvider(settingsEntityDao)
    }

    /**
     * Obtains the DAO from the authenticated database, so settings are read from the storage tied
     * to the signed-in account.
     */
    @Provides
    open fun provideSettingDAO(authenticatedRoomDatabase: AuthenticatedRoomDatabase): SettingsEntityDao {
        return authenticatedRoomDatabase.settingsEntityDao()
    }
}
