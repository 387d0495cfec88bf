/*
 * Supplies a PageBodyStreamer by resolving the AuthenticatedRoomDatabase and passing it to
 * ViewPageModule.providePageBodyStreamer. The database is obtained only when get is called, not
 * when the factory is created.
 */
package com.atlassian.android.confluence.core.feature.viewpage.di;

import com.atlassian.android.confluence.core.common.internal.data.db.AuthenticatedRoomDatabase;
import com.atlassian.android.confluence.core.feature.viewpage.body.provider.PageBodyStreamer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewPageModule_ProvidePageBodyStreamerFactory implements Factory<PageBodyStreamer> {
    private final ViewPageModule module;
    private final Provider<AuthenticatedRoomDatabase> authenticatedRoomDatabaseProvider;

    public ViewPageModule_ProvidePageBodyStreamerFactory(ViewPageModule module, Provider<AuthenticatedRoomDatabase> authenticatedRoomDatabaseProvider) {
        this.module = module;
        this.authenticatedRoomDatabaseProvider = authenticatedRoomDatabaseProvider;
    }

    @Override
    public PageBodyStreamer get() {
        // Resolves the database on each call and asks the module again. Any sharing of the
        // streamer depends on the provider's and module's behaviour.
        return providePageBodyStreamer(module, authenticatedRoomDatabaseProvider.get());
    }

    public static ViewPageModule_ProvidePageBodyStreamerFactory create(ViewPageModule module, Provider<AuthenticatedRoomDatabase> authenticatedRoomDatabaseProvider) {
        return new ViewPageModule_ProvidePageBodyStreamerFactory(module, authenticatedRoomDatabaseProvider);
    }

    /**
     * Rejects a null streamer from the module with NullPointerException via
     * checkNotNullFromProvides.
     */
    public static PageBodyStreamer providePageBodyStreamer(ViewPageModule instance, AuthenticatedRoomDatabase authenticatedRoomDatabase) {
        return Preconditions.checkNotNullFromProvides(instance.providePageBodyStreamer(authenticatedRoomDatabase));
    }
}
