/*
 * Creates ConnieReactionDetailStore objects by constructor injection from seven dependencies: the
 * ReactionAri, a ReactionStore, a ReactedUserDao, a CompositeUpserter, a CoroutineDispatcher held
 * as the IO dispatcher, a SiteEmojiLoader and the AuthenticatedRoomDatabase. get pulls each one
 * from its provider and forwards them to newInstance, which invokes the constructor, while create
 * builds the factory from the seven providers. No module sits in this path and no null check is
 * applied, so whatever the providers return reaches the store unchanged.
 */
package com.atlassian.android.confluence.core.feature.reactions.details.store;

import com.atlassian.android.confluence.core.common.internal.data.db.AuthenticatedRoomDatabase;
import com.atlassian.android.confluence.core.common.media.SiteEmojiLoader;
import com.atlassian.android.confluence.core.feature.reactions.ReactionStore;
import com.atlassian.android.confluence.shared.data.room.dao.CompositeUpserter;
import com.atlassian.android.confluence.shared.data.room.dao.ReactedUserDao;
import com.atlassian.mobilekit.module.reactions.ReactionAri;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ConnieReactionDetailStore_Factory implements Factory<ConnieReactionDetailStore> {
    private final Provider<ReactionAri> reactionAriProvider;

    private final Provider<ReactionStore> reactionStoreProvider;

    private final Provider<ReactedUserDao> reactedUserDaoProvider;

    private final Provider<CompositeUpserter> compositeUpserterProvider;

    /**
     * The field is typed only as CoroutineDispatcher, so the store receives whatever dispatcher
     * the graph binds to this provider; the io prefix comes from the field name and is not
     * enforced by this factory.
     */
    private final Provider<CoroutineDispatcher> ioDispatcherProvider;

    private final Provider<SiteEmojiLoader> siteEmojiLoaderProvider;

    private final Provider<AuthenticatedRoomDatabase> authenticatedRoomDatabaseProvider;

    /**
     * The seven providers are stored without being called, so no dependency is resolved until get
     * runs.
     */
    public ConnieReactionDetailStore_Factory(
        Provider<ReactionAri> reactionAriProvider,
        Provider<ReactionStore> reactionStoreProvider,
        Provider<ReactedUserDao> reactedUserDaoProvider,
        Provider<CompositeUpserter> compositeUpserterProvider,
        Provider<CoroutineDispatcher> ioDispatcherProvider,
        Provider<SiteEmojiLoader> siteEmojiLoaderProvider,
        Provider<AuthenticatedRoomDatabase> authenticatedRoomDatabaseProvider
    ) {
        this.reactionAriProvider = reactionAriProvider;
        this.reactionStoreProvider = reactionStoreProvider;
        this.reactedUserDaoProvider = reactedUserDaoProvider;
        this.compositeUpserterProvider = compositeUpserterProvider;
        this.ioDispatcherProvider = ioDispatcherProvider;
        this.siteEmojiLoaderProvider = siteEmojiLoaderProvider;
        this.authenticatedRoomDatabaseProvider = authenticatedRoomDatabaseProvider;
    }

    @Override
    public ConnieReactionDetailStore get() {
        // All seven providers are queried on each call, in constructor order, and a new store is
        // built every time; if any provider throws, no store is created.
        return newInstance(reactionAriProvider.get(), reactionStoreProvider.get(), reactedUserDaoProvider.get(), compositeUpserterProvider.get(), ioDispatcherProvider.get(), siteEmojiLoaderProvider.get(), authenticatedRoomDatabaseProvider.get());
    }

    public static ConnieReactionDetailStore_Factory create(
        Provider<ReactionAri> reactionAriProvider,
        Provider<ReactionStore> reactionStoreProvider,
        Provider<ReactedUserDao> reactedUserDaoProvider,
        Provider<CompositeUpserter> compositeUpserterProvider,
        Provider<CoroutineDispatcher> ioDispatcherProvider,
        Provider<SiteEmojiLoader> siteEmojiLoaderProvider,
        Provider<AuthenticatedRoomDatabase> authenticatedRoomDatabaseProvider
    ) {
        return new ConnieReactionDetailStore_Factory(reactionAriProvider, reactionStoreProvider, reactedUserDaoProvider, compositeUpserterProvider, ioDispatcherProvider, siteEmojiLoaderProvider, authenticatedRoomDatabaseProvider);
    }

    public static ConnieReactionDetailStore newInstance(ReactionAri reactionAri, ReactionStore reactionStore,
            ReactedUserDao reactedUserDao, CompositeUpserter compositeUpserter,
            CoroutineDispatcher ioDispatcher, SiteEmojiLoader siteEmojiLoader,
            AuthenticatedRoomDatabase authenticatedRoomDatabase) {
        // The arguments pass through in the same order as the parameters, which must match the
        // order of ConnieReactionDetailStore's constructor.
        return new ConnieReactionDetailStore(reactionAri, reactionStore, reactedUserDao, compositeUpserter, ioDispatcher, siteEmojiLoader, authenticatedRoomDatabase);
    }
}
