/*
 * Binds the page-deletion types into Dagger, mostly by returning an existing implementation under
 * its interface type. The remote delete provider and the local delete use case carry
 * @AccountScope, so each account component shares one instance of each. The other bindings have no
 * scope annotation. DefaultPageDeleter and DefaultDeleteRemotePageUseCase both draw on the same
 * DeletePageProvider and ClearCommentProvider bindings.
 */
package com.atlassian.android.confluence.core.feature.delete.di

import android.app.Application
import com.atlassian.android.confluence.core.di.authenticated.AccountScope
import com.atlassian.android.confluence.core.feature.comments.provider.ClearCommentProvider
import com.atlassian.android.confluence.core.feature.comments.provider.flightcontrol.FlightCommentProvider
import com.atlassian.android.confluence.core.feature.delete.data.network.DefaultRestDeleteClient
import com.atlassian.android.confluence.core.feature.delete.provider.DefaultDeletePageProvider
import com.atlassian.android.confluence.core.feature.delete.provider.DeletePageProvider
import com.atlassian.android.confluence.core.feature.delete.service.DefaultDeletePageWorkerFactory
import com.atlassian.android.confluence.core.feature.delete.service.DefaultPageDeleter
import com.atlassian.android.confluence.core.feature.delete.service.DeletePageWorkerFactory
import com.atlassian.android.confluence.core.feature.delete.service.PageDeleter
import com.atlassian.android.confluence.core.feature.delete.service.PageDeleterMessagePresenter
import com.atlassian.android.confluence.core.feature.delete.service.PageDeleterSnackbarPresenter
import com.atlassian.android.confluence.core.feature.delete.usecase.DefaultDeletePageUseCase
import com.atlassian.android.confluence.core.feature.delete.usecase.DeletePageUseCase
import com.atlassian.android.confluence.core.feature.delete.usecase.DefaultDeleteRemotePageUseCase
import com.atlassian.android.confluence.core.feature.delete.usecase.DeleteRemotePageUseCase
import com.atlassian.android.confluence.core.feature.pagetree.provider.TreeProvider
import com.atlassian.android.confluence.core.feature.viewpage.body.provider.PageBodyProvider
import com.atlassian.android.confluence.core.feature.viewpage.metadata.provider.MetadataProvider
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

/**
 * Dagger module for confluence DeletePage's services definitions.
 */
@Module
class DeletePageModule {
    /**
     * Wraps the account's Retrofit instance in the REST delete client, and every consumer in that
     * component gets this same provider.
     */
    @Provides
    @AccountScope
    fun provideDeletePageProvider(retrofit: Retrofit): DeletePageProvider {
        return DefaultDeletePageProvider(DefaultRestDeleteClient(retrofit))
    }

    /**
     * With no scope, Dagger calls this on every request; the factory needs the Application only as
     * a Context for WorkManager.
     */
    @Provides
    fun provideDefaultDeletePageWorkerFactory(application: Application):
        DeletePageWorkerFactory {
        return DefaultDeletePageWorkerFactory(application)
    }

    /**
     * Exposes FlightCommentProvider through the ClearCommentProvider interface, so deletion code
     * depends on the clearing type and not the concrete provider.
     */
    @Provides
    @AccountScope
    fun provideClearCommentProvider(flightCommentProvider: FlightCommentProvider):
        ClearCommentProvider {
        return flightCommentProvider
    }

    /**
     * DefaultPageDeleter calls this use case from the retry action on its error message.
     */
    @Provides
    @AccountScope
    fun provideDeleteLocalPageUseCase(impl: DefaultDeletePageUseCase): DeletePageUseCase {
        return impl
    }

    /**
     * Built by hand from five providers, passed in the order of the constructor's parameters.
     */
    @Provides
    fun provideDeleteRemotePageUseCase(
        metadataProvider: MetadataProvider,
        deletePageProvider: DeletePageProvider,
        clearCommentProvider: ClearCommentProvider,
        pageBodyProvider: PageBodyProvider,
        treeProvider: TreeProvider
    ): DeleteRemotePageUseCase {
        return DefaultDeleteRemotePageUseCase(
            metadataProvider,
            deletePageProvider,
            clearCommentProvider,
            pageBodyProvider,
            treeProvider
        )
    }

    /**
     * DeletePageWorker gets this implementation from the account component to run the queued
     * delete.
     */
    @Provides
    fun providePageDeleter(impl: DefaultPageDeleter): PageDeleter {
        return impl
    }

    /**
     * Delete errors are shown as a snackbar through this binding.
     */
    @Provides
    fun providePageDeleterMessagePresenter(
        impl: PageDeleterSnackbarPresenter
    ): PageDeleterMessagePresenter {
        return impl
    }
}
