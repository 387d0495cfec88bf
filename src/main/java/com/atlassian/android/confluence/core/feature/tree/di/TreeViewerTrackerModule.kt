/*
 * Dagger module mapping SpaceListCombinedTrackerFactory to DefaultSpaceListCombinedTrackerFactory;
 * the method carries no scope and is open, so a subclass can swap the factory.
 */
package com.atlassian.android.confluence.core.feature.tree.di

import com.atlassian.android.confluence.core.feature.tree.space.DefaultSpaceListCombinedTrackerFactory
import com.atlassian.android.confluence.core.feature.tree.space.SpaceListCombinedTrackerFactory
import dagger.Module
import dagger.Provides

@Module
open class TreeViewerTrackerModule {

    @Provides
    open fun provideDefaultSpaceListCombinedTrackerFactory(impl: DefaultSpaceListCombinedTrackerFactory): SpaceListCombinedTrackerFactory = impl
}
