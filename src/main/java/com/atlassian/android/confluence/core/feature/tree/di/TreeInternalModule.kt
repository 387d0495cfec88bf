/*
 * Dagger module that wires the tree's internal bindings. Page openers are read from
 * TreeConfiguration, interfaces are mapped to their default implementations, and two fragments are
 * exposed as Fragment under a FragmentKey. DefaultNavigator is bound to the back, space and tree
 * navigator interfaces. The disposables holder and the queued nav controller are cached under
 * @ViewModelScoped. Every method is open, so a subclass can override any single binding.
 */
package com.atlassian.android.confluence.core.feature.tree.di

import androidx.fragment.app.Fragment
import com.atlassian.android.confluence.core.common.arch.navigation.QueuedAndroidNavController
import com.atlassian.android.confluence.core.common.util.rx.CompositeDisposables
import com.atlassian.android.confluence.core.di.FragmentKey
import com.atlassian.android.confluence.core.di.ViewModelQualifier
import com.atlassian.android.confluence.core.di.ViewModelScoped
import com.atlassian.android.confluence.core.feature.tree.DefaultTreeAnalytics
import com.atlassian.android.confluence.core.feature.tree.TreeAnalytics
import com.atlassian.android.confluence.core.feature.tree.TreeErrorFragment
import com.atlassian.android.confluence.core.feature.tree.TreeLoadingFragment
import com.atlassian.android.confluence.core.feature.tree.nav.DefaultNavigator
import com.atlassian.android.confluence.core.feature.tree.nav.SpaceNavigator
import com.atlassian.android.confluence.core.feature.tree.nav.TreeBackNavigator
import com.atlassian.android.confluence.core.feature.tree.nav.TreeNavigator
import com.atlassian.android.confluence.core.feature.tree.page.CreatePageOpener
import com.atlassian.android.confluence.core.feature.tree.page.PageOpener
import com.atlassian.android.confluence.core.feature.tree.space.DefaultSpaceWatchDelegate
import com.atlassian.android.confluence.core.feature.tree.space.SpaceWatchDelegate
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.CoroutineScope

/**
 * Bindings that should not be exposed to other modules, but are needed by internal tree modules
 */
@Module(includes = [
    TreeNavigationModule::class
])
open class TreeInternalModule {

    /**
     * Unscoped, so each request reads treeConfiguration.pageOpener again and yields whatever
     * instance the configuration holds at that moment.
     */
    @Provides
    open fun providePageOpener(
        treeConfiguration: TreeConfiguration
    ): PageOpener = treeConfiguration.pageOpener

    @Provides
    open fun provideCreatePageOpener(
        treeConfiguration: TreeConfiguration
    ): CreatePageOpener = treeConfiguration.createPageOpener

    /**
     * Scoped, so all consumers within one view-model scope share one CompositeDisposables rather
     * than each getting a fresh one.
     */
    @ViewModelScoped
    @Provides
    open fun provideCompositeDisposables(): CompositeDisposables = CompositeDisposables()

    @Provides
    @ViewModelScoped
    open fun provideQueuedAndroidNavController(@ViewModelQualifier scope: CoroutineScope) = QueuedAndroidNavController(scope)

    /**
     * DefaultNavigator serves TreeBackNavigator here and SpaceNavigator and TreeNavigator below;
     * whether all three share one instance depends on DefaultNavigator's own scope.
     */
    @Provides
    open fun backNavigator(navigator: DefaultNavigator): TreeBackNavigator = navigator

    /**
     * Interface-to-default mapping; using another implementation means overriding this method in a
     * subclass.
     */
    @Provides
    open fun provideSpaceWatchDelegate(impl: DefaultSpaceWatchDelegate): SpaceWatchDelegate = impl

    @Provides
    open fun provideTreeAnalytics(impl: DefaultTreeAnalytics): TreeAnalytics = impl

    /**
     * Returned as plain Fragment, with the FragmentKey annotation naming the concrete class to
     * tell these bindings apart.
     */
    @Provides
    @FragmentKey(TreeErrorFragment::class)
    open fun provideTreeErrorFragment(impl: TreeErrorFragment): Fragment = impl

    @Provides
    @FragmentKey(TreeLoadingFragment::class)
    open fun provideTreeLoadingFragment(impl: TreeLoadingFragment): Fragment = impl

    @Provides
    open fun spaceNavigator(navigator: DefaultNavigator): SpaceNavigator = navigator

    @Provides
    open fun treeNavigator(navigator: DefaultNavigator): TreeNavigator = navigator
}
