/*
 * Dagger members injector that sets the data store and data migrator fields on an AuthStateStore,
 * pulling each value from its provider.
 */
package com.atlassian.mobilekit.module.authentication.redux.storage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthStateStore_MembersInjector implements MembersInjector<AuthStateStore> {
    private final Provider<DataStore> dataStoreProvider;

    private final Provider<DataMigrator> dataMigratorProvider;

    public AuthStateStore_MembersInjector(Provider<DataStore> dataStoreProvider, Provider<DataMigrator> dataMigratorProvider) {
        this.dataStoreProvider = dataStoreProvider;
        this.dataMigratorProvider = dataMigratorProvider;
    }

    public static MembersInjector<AuthStateStore> create(Provider<DataStore> dataStoreProvider, Provider<DataMigrator> dataMigratorProvider) {
        return new AuthStateStore_MembersInjector(dataStoreProvider, dataMigratorProvider);
    }

    /**
     * Providers are queried on every call, so a non-scoped binding gives each injected instance
     * new objects; the data store is set before the migrator.
     */
    public void injectMembers(AuthStateStore instance) {
        injectDataStore(instance, dataStoreProvider.get());
        injectDataMigrator(instance, dataMigratorProvider.get());
    }

    public static void injectDataStore(AuthStateStore instance, DataStore dataStore) {
        // Direct field writes require these fields to be non-private and visible within this
        // package.
        instance.dataStore = dataStore;
    }

    public static void injectDataMigrator(AuthStateStore instance, DataMigrator dataMigrator) {
        instance.dataMigrator = dataMigrator;
    }
}
