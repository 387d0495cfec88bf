/*
 * Builds DefaultTreeProviderAndMinimalTreeStoreFactory objects from a boolean flag, two Apollo
 * tree clients, two stores and two providers that stay unresolved. get() resolves the flag and the
 * four concrete dependencies immediately. It passes the RoomBasedTreeProvider and
 * DefaultPageTreeMinimalStore providers through as they are, so the built object decides whether
 * and when those two are created. Every get() constructs a new object.
 */
package com.atlassian.android.confluence.core.feature.tree.pagetree;

import com.atlassian.android.confluence.core.feature.pagetree.data.database.DbTreePageStore;
import com.atlassian.android.confluence.core.feature.pagetree.data.network.ApolloMultiLevelPageTreeClient;
import com.atlassian.android.confluence.core.feature.pagetree.data.network.ApolloTreeClient;
import com.atlassian.android.confluence.core.feature.spaces.data.database.TreeSpaceStore;
import com.atlassian.android.confluence.core.feature.tree.pagetree.data.DefaultPageTreeMinimalStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultTreeProviderAndMinimalTreeStoreFactory_Factory implements Factory<DefaultTreeProviderAndMinimalTreeStoreFactory> {
  /**
   * The flag arrives as a boxed Boolean and is unboxed in get().
   */
  private final Provider<Boolean> migrationFlagProvider;

  private final Provider<ApolloTreeClient> apolloTreeClientProvider;

  private final Provider<ApolloMultiLevelPageTreeClient> apolloMultiLevelTreeClientProvider;

  private final Provider<DbTreePageStore> dbTreePageStoreProvider;

  private final Provider<TreeSpaceStore> treeSpaceStoreProvider;

  /**
   * Kept as a provider and forwarded without calling get(), so no RoomBasedTreeProvider is created
   * here.
   */
  private final Provider<RoomBasedTreeProvider> roomBasedTreeProvider;

  /**
   * Forwarded unresolved, like roomBasedTreeProvider.
   */
  private final Provider<DefaultPageTreeMinimalStore> defaultPageTreeMinimalStoreProvider;

  public DefaultTreeProviderAndMinimalTreeStoreFactory_Factory(
      Provider<Boolean> migrationFlagProvider,
      Provider<ApolloTreeClient> apolloTreeClientProvider,
      Provider<ApolloMultiLevelPageTreeClient> apolloMultiLevelTreeClientProvider,
      Provider<DbTreePageStore> dbTreePageStoreProvider,
      Provider<TreeSpaceStore> treeSpaceStoreProvider,
      Provider<RoomBasedTreeProvider> roomBasedTreeProvider,
      Provider<DefaultPageTreeMinimalStore> defaultPageTreeMinimalStoreProvider) {
    this.migrationFlagProvider = migrationFlagProvider;
    this.apolloTreeClientProvider = apolloTreeClientProvider;
    this.apolloMultiLevelTreeClientProvider = apolloMultiLevelTreeClientProvider;
    this.dbTreePageStoreProvider = dbTreePageStoreProvider;
    this.treeSpaceStoreProvider = treeSpaceStoreProvider;
    this.roomBasedTreeProvider = roomBasedTreeProvider;
    this.defaultPageTreeMinimalStoreProvider = defaultPageTreeMinimalStoreProvider;
  }

  @Override
  public DefaultTreeProviderAndMinimalTreeStoreFactory get() {
    // booleanValue() unboxes the flag, so a provider that returns null throws NullPointerException
    // here. The flag reaches the new object as a primitive copy. For example, a provider that
    // returns true now and false later leaves an already built object with true. The last two
    // arguments are the providers themselves, not their values.
    return newInstance(migrationFlagProvider.get().booleanValue(), apolloTreeClientProvider.get(), apolloMultiLevelTreeClientProvider.get(), dbTreePageStoreProvider.get(), treeSpaceStoreProvider.get(), roomBasedTreeProvider, defaultPageTreeMinimalStoreProvider);
  }

  public static DefaultTreeProviderAndMinimalTreeStoreFactory_Factory create(
      Provider<Boolean> migrationFlagProvider,
      Provider<ApolloTreeClient> apolloTreeClientProvider,
      Provider<ApolloMultiLevelPageTreeClient> apolloMultiLevelTreeClientProvider,
      Provider<DbTreePageStore> dbTreePageStoreProvider,
      Provider<TreeSpaceStore> treeSpaceStoreProvider,
      Provider<RoomBasedTreeProvider> roomBasedTreeProvider,
      Provider<DefaultPageTreeMinimalStore> defaultPageTreeMinimalStoreProvider) {
    return new DefaultTreeProviderAndMinimalTreeStoreFactory_Factory(migrationFlagProvider, apolloTreeClientProvider, apolloMultiLevelTreeClientProvider, dbTreePageStoreProvider, treeSpaceStoreProvider, roomBasedTreeProvider, defaultPageTreeMinimalStoreProvider);
  }

  /**
   * Mixed signature: five resolved values followed by two providers, matching the constructor of
   * DefaultTreeProviderAndMinimalTreeStoreFactory.
   */
  public static DefaultTreeProviderAndMinimalTreeStoreFactory newInstance(
      boolean migrationFlag, ApolloTreeClient apolloTreeClient,
      ApolloMultiLevelPageTreeClient apolloMultiLevelTreeClient, DbTreePageStore dbTreePageStore,
      TreeSpaceStore treeSpaceStore,
      Provider<RoomBasedTreeProvider> roomBasedTreeProvider,
      Provider<DefaultPageTreeMinimalStore> defaultPageTreeMinimalStoreProvider) {
    return new DefaultTreeProviderAndMinimalTreeStoreFactory(migrationFlag, apolloTreeClient, apolloMultiLevelTreeClient, dbTreePageStore, treeSpaceStore, roomBasedTreeProvider, defaultPageTreeMinimalStoreProvider);
  }
}
