/*
 * Binds the tree feature's concrete classes to the interfaces the rest of the feature asks for,
 * mostly by returning the injected instance unchanged. The class and all its methods are open, so
 * a subclass can override any single binding. The last three providers each return the
 * TreeDataRenderStateStore they are given, typed as a different interface. One store object can
 * therefore act as both the render-state stream source and the callback for rendered spaces and
 * pages.
 */
package com.atlassian.android.confluence.core.feature.tree.di

import androidx.fragment.app.Fragment

import com.atlassian.android.confluence.core.common.util.rx.CompositeDisposables
import com.atlassian.android.confluence.core.di.FragmentKey
import com.atlassian.android.confluence.core.feature.tree.DefaultTreeAnalytics
import com.atlassian.android.confluence.core.feature.tree.DefaultTreeNavigationController
import com.atlassian.android.confluence.core.feature.tree.PagesRenderedCallback
import com.atlassian.android.confluence.core.feature.tree.SpacesRenderedCallback
import com.atlassian.android.confluence.core.feature.tree.TreeAnalytics
import com.atlassian.android.confluence.core.feature.tree.TreeDataRenderStateStore
import com.atlassian.android.confluence.core.feature.tree.TreeDataRenderStateStreamProvider
import com.atlassian.android.confluence.core.feature.tree.TreeFragment
import com.atlassian.android.confluence.core.feature.tree.TreeNavigationController
import com.atlassian.android.confluence.core.feature.tree.TreeStateObserver
import com.atlassian.android.confluence.core.feature.tree.nav.DefaultNavigator
import com.atlassian.android.confluence.core.feature.tree.page.PageOpener
import com.atlassian.android.confluence.core.feature.tree.page.ViewPageActivityPageOpener
import com.atlassian.android.confluence.core.feature.tree.state.TreeSavedStateManager

open class TreeModule {
    /**
     * Exposes the injected TreeFragment as a plain Fragment, tagged with its own class as the key.
     */
    @FragmentKey(TreeFragment::class)
    open fun provideTreeFragment(impl: TreeFragment): Fragment = impl

    /**
     * The navigator itself acts as the tree state observer, so state changes reach it directly.
     */
    open fun treeStateObserver(navigator: DefaultNavigator): TreeStateObserver = navigator

    open fun provideTreeNavigationController(impl: DefaultTreeNavigationController): TreeNavigationController = impl

    /**
     * Builds a new manager on each call rather than taking one by injection.
     */
    open fun provedTreeSavedStateManager(): TreeSavedStateManager = TreeSavedStateManager()

    /**
     * Builds a new container on each call, so there is no sharing between callers unless a scope
     * elsewhere caches it.
     */
    open fun provideCompositeDisposables(): CompositeDisposables = CompositeDisposables()

    /**
     * Here the default opener launches the page viewer, unlike TreeConfiguration, whose default
     * opener does nothing.
     */
    open fun providePageOpener(impl: ViewPageActivityPageOpener): PageOpener = impl

    open fun provideTreeAnalytics(impl: DefaultTreeAnalytics): TreeAnalytics = impl

    open fun provideTreeDataRederStateStreamProvider(treeDataRenderStateStore: TreeDataRenderStateStore): TreeDataRenderStateStreamProvider =
        treeDataRenderStateStore

    open fun provideSpacesRenderedCallback(treeDataRenderStateStore: TreeDataRenderStateStore): SpacesRenderedCallback =
        treeDataRenderStateStore

    open fun providePagesRenderedCallback(treeDataRenderStateStore: TreeDataRenderStateStore): PagesRenderedCallback =
        treeDataRenderStateStore
}
