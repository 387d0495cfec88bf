package com.atlassian.android.confluence.core.feature.tree.di

import com.atlassian.android.confluence.core.feature.tree.up.DefaultTreeSpinnerViewFactory
import com.atlassian.android.confluence.core.feature.tree.up.SpinnerImageModel
import com.atlassian.android.confluence.core.feature.tree.up.TreeSpinnerViewDataProvider
import com.atlassian.android.confluence.core.feature.tree.up.TreeSpinnerViewFactory
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.flow.Flow

/**
 * Exposed bindings for tree viewer module
 */
@Module
open class TreeViewerPublicModule {

    /**
     * Provides stream of data that is required for list in which user can select a space
     */
    @Provides
    open fun providerTreeSpinnerData(
        provider: TreeSpinnerViewDataProvider
    ): Flow<List<SpinnerImageModel>> =
        provider.spinnerData

    /**
     * Provides initial location that user will see when he entered into tree viewer
     */
    @Provides
    open fun provideInitialPageIdProvider(
        treeConfiguration: TreeConfiguration
    ): InitialLocationProvider =
        treeConfiguration.initialLocationProvider

    /**
     * Callers receive only the interface, and DefaultTreeSpinnerViewFactory stays hidden behind
     * it. Like the other providers here, this can be overridden in a subclass.
     */
    @Provides
    open fun treeSpinnerViewFactory(impl: DefaultTreeSpinnerViewFactory): TreeSpinnerViewFactory = impl
}
