/*
 * Builds a DbCommentStore for Dagger from three dependencies: the BriteDatabase, the
 * DbListMetadataStore and the ConnieAccount. get() resolves the three providers in that order and
 * hands the results to DbClientsModule's provideDbCommentStore, which does the construction. The
 * factory keeps only the module and the providers it was given, so every get() asks the module
 * again. Any reuse of a single store is decided outside this class.
 */
package com.atlassian.android.confluence.core.di.authenticated.module;

import com.atlassian.android.confluence.core.common.db.list_metadata.DbListMetadataStore;
import com.atlassian.android.confluence.core.common.internal.account.ConnieAccount;
import com.atlassian.android.confluence.core.feature.viewpage.comment.data.db.DbCommentStore;
import com.squareup.sqlbrite2.BriteDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DbClientsModule_ProvideDbCommentStoreFactory implements Factory<DbCommentStore> {
    private final DbClientsModule module;

    private final Provider<BriteDatabase> dbProvider;

    private final Provider<DbListMetadataStore> dbListMetadataStoreProvider;

    private final Provider<ConnieAccount> connieAccountProvider;

    /**
     * Only stores references; none of the providers is called yet, so a failing dependency
     * surfaces on the first get(), not here.
     */
    public DbClientsModule_ProvideDbCommentStoreFactory(DbClientsModule module,
                                                        Provider<BriteDatabase> dbProvider,
                                                        Provider<DbListMetadataStore> dbListMetadataStoreProvider,
                                                        Provider<ConnieAccount> connieAccountProvider) {
        this.module = module;
        this.dbProvider = dbProvider;
        this.dbListMetadataStoreProvider = dbListMetadataStoreProvider;
        this.connieAccountProvider = connieAccountProvider;
    }

    @Override
    public DbCommentStore get() {
        // All three providers are queried on every call, so each request sees whatever the
        // providers return at that moment.
        return provideDbCommentStore(module, dbProvider.get(), dbListMetadataStoreProvider.get(), connieAccountProvider.get());
    }

    /**
     * Same as calling the constructor; it also stores the providers without resolving them.
     */
    public static DbClientsModule_ProvideDbCommentStoreFactory create(DbClientsModule module,
                                                                      Provider<BriteDatabase> dbProvider,
                                                                      Provider<DbListMetadataStore> dbListMetadataStoreProvider,
                                                                      Provider<ConnieAccount> connieAccountProvider) {
        return new DbClientsModule_ProvideDbCommentStoreFactory(module, dbProvider, dbListMetadataStoreProvider, connieAccountProvider);
    }

    public static DbCommentStore provideDbCommentStore(DbClientsModule instance, BriteDatabase db,
                                                       DbListMetadataStore dbListMetadataStore, ConnieAccount account) {
        // A null store from the module is stopped here with a NullPointerException carrying this
        // message, instead of being returned to the caller.
        return Preconditions.checkNotNull(instance.provideDbCommentStore(db, dbListMetadataStore, account), "Cannot return null from a non-@Nullable @Provides method");
    }
}
