/*
 * Wires the drafts feature into Dagger, with each @Provides method telling the graph how to get
 * one draft, publish, media or location type. Network clients are built from the injected
 * Retrofit, and local stores come from the AuthenticatedRoomDatabase. DefaultDraftMetadataProvider
 * is assembled from a REST client, a database client and the page tree store. Most other methods
 * bind an interface to the implementation Dagger builds, so consumers depend only on the
 * interface.
 */
package com.atlassian.android.confluence.core.feature.drafts.di

import com.atlassian.android.confluence.core.common.config.SiteConfig
import com.atlassian.android.confluence.core.common.internal.data.db.AuthenticatedRoomDatabase
import com.atlassian.android.confluence.core.common.internal.media.provider.DefaultMediaSessionProvider
import com.atlassian.android.confluence.core.common.internal.media.provider.MediaSessionProvider
import com.atlassian.android.confluence.core.common.internal.model.content.draft.factory.DefaultRestPublishPageFactory
import com.atlassian.android.confluence.core.common.internal.model.content.draft.factory.DefaultUpdatePageInputFactory
import com.atlassian.android.confluence.core.common.internal.model.content.draft.factory.RestPublishPageFactory
import com.atlassian.android.confluence.core.common.internal.model.content.draft.factory.UpdatePageInputFactory
import com.atlassian.android.confluence.core.common.ui.location.LocationActivityLauncher
import com.atlassian.android.confluence.core.common.ui.location.LocationPickerLauncher
import com.atlassian.android.confluence.core.di.authenticated.AccountScope
import com.atlassian.android.confluence.core.feature.drafts.data.database.DbDraftMetadataClient
import com.atlassian.android.confluence.core.feature.drafts.data.database.PageDraftAndRestrictionsDao
import com.atlassian.android.confluence.core.feature.drafts.data.network.DefaultRestDraftClient
import com.atlassian.android.confluence.core.feature.drafts.data.network.DefaultRestDraftMetadataClient
import com.atlassian.android.confluence.core.feature.drafts.data.network.DraftMetadataApiInterface
import com.atlassian.android.confluence.core.feature.drafts.data.network.RestDraftClient
import com.atlassian.android.confluence.core.feature.drafts.data.network.RestDraftMetadataClient
import com.atlassian.android.confluence.core.feature.pagetree.data.database.DbTreePageStore
import com.atlassian.android.confluence.core.feature.tree.network.DefaultMovePageClient
import com.atlassian.android.confluence.core.feature.tree.network.MovePageClient
import com.atlassian.android.confluence.core.model.provider.content.metadata.DefaultDraftMetadataProvider
import com.atlassian.android.confluence.core.model.provider.content.metadata.DraftMetadataProvider
import com.atlassian.android.confluence.core.model.provider.page.context.DefaultPageCreationMetadataStore
import com.atlassian.android.confluence.core.model.provider.page.context.PageCreationMetadataStore
import com.atlassian.android.confluence.core.model.provider.page.draft.DefaultDraftProvider
import com.atlassian.android.confluence.core.model.provider.page.draft.DefaultDraftPublishProvider
import com.atlassian.android.confluence.core.model.provider.page.draft.DefaultDraftReader
import com.atlassian.android.confluence.core.model.provider.page.draft.DraftProvider
import com.atlassian.android.confluence.core.model.provider.page.draft.DraftPublishProvider
import com.atlassian.android.confluence.core.model.provider.page.draft.DraftReader
import com.atlassian.android.confluence.core.model.provider.page.draft.GraphQLEditPublish

import dagger.Module
import dagger.Provides

import retrofit2.Retrofit

/**
 * The class and every method are open, so a subclass can override any single binding and keep the
 * rest.
 */
@Module
open class DraftsModule {

    /**
     * Exposes the site's graphQLEditPublish setting as a Boolean; the qualifier lets injection
     * sites ask for this flag rather than any other Boolean in the graph.
     */
    @Provides
    @GraphQLEditPublish
    open fun provideGraphQLEditPublish(
        siteConfig: SiteConfig
    ): Boolean = siteConfig.graphQLEditPublish

    @Provides
    open fun provideDraftMetadataApiInterface(
        retrofit: Retrofit
    ): DraftMetadataApiInterface {
        // Retrofit generates the implementation from the interface's annotations at runtime,
        // reusing the base URL and converters the injected Retrofit was built with.
        return retrofit.create(DraftMetadataApiInterface::class.java)
    }

    @Provides
    open fun provideRestDraftMetadataClient(
        api: DraftMetadataApiInterface
    ): RestDraftMetadataClient {
        // The API interface from the method above feeds this client, so the two methods form a
        // chain from Retrofit to RestDraftMetadataClient.
        return DefaultRestDraftMetadataClient(api)
    }

    @Provides
    open fun provideDraftMetadataProvider(
        restDraftMetadataClient: RestDraftMetadataClient,
        dbDraftMetadataClient: DbDraftMetadataClient,
        dbTreePageStore: DbTreePageStore
    ): DraftMetadataProvider {
        // Combines remote metadata, locally stored metadata and the page tree store; the argument
        // order must match the DefaultDraftMetadataProvider constructor.
        return DefaultDraftMetadataProvider(
            restDraftMetadataClient,
            dbDraftMetadataClient,
            dbTreePageStore
        )
    }

    @Provides
    open fun provideRestDraftClient(
        retrofit: Retrofit
    ): RestDraftClient {
        // Unlike the metadata path, this client takes Retrofit directly instead of a pre-built API
        // interface.
        return DefaultRestDraftClient(retrofit)
    }

    @Provides
    open fun providePageDraftAndRestrictionsDao(
        authenticatedRoomDatabase: AuthenticatedRoomDatabase
    ): PageDraftAndRestrictionsDao {
        return authenticatedRoomDatabase.pageDraftAndRestrictionsDao()
    }

    @Provides
    open fun provideDraftReader(
        authenticatedRoomDatabase: AuthenticatedRoomDatabase
    ): DraftReader {
        // Asks the database for the DAO itself instead of taking the DAO binding above, so the
        // reader does not depend on providePageDraftAndRestrictionsDao.
        return DefaultDraftReader(authenticatedRoomDatabase.pageDraftAndRestrictionsDao())
    }

    /**
     * Dagger constructs DefaultDraftProvider and hands it out wherever DraftProvider is requested.
     */
    @Provides
    open fun provideDraftProvider(impl: DefaultDraftProvider): DraftProvider = impl

    @Provides
    open fun provideDraftPublishProvider(
        impl: DefaultDraftPublishProvider
    ): DraftPublishProvider = impl

    @Provides
    open fun provideLocationPickerLauncher(impl: LocationActivityLauncher): LocationPickerLauncher = impl

    @Provides
    @AccountScope
    open fun provideMediaSessionProvider(impl: DefaultMediaSessionProvider): MediaSessionProvider = impl

    @Provides
    open fun provideMovePageClient(impl: DefaultMovePageClient): MovePageClient = impl

    @Provides
    open fun providePageCreationMetadataStore(impl: DefaultPageCreationMetadataStore): PageCreationMetadataStore = impl

    @Provides
    open fun provideRestPublishPageFactory(impl: DefaultRestPublishPageFactory): RestPublishPageFactory = impl

    @Provides
    open fun provideUpdatePageInputFactory(impl: DefaultUpdatePageInputFactory): UpdatePageInputFactory = impl
}
