/*
 * Declares a ViewModel-scoped injection component for the tree screens that exposes a
 * configuration, a qualified fragment factory and a builder for a nested page tree component, and
 * injects activities, fragments, presenters and views. Its Builder takes the internal module,
 * configuration, space-create navigator and a qualified coroutine scope before build() returns the
 * component.
 */
package com.atlassian.android.confluence.core.feature.tree.di

import androidx.fragment.app.FragmentFactory

import com.atlassian.android.confluence.core.common.ui.location.LocationActivity
import com.atlassian.android.confluence.core.common.ui.location.LocationPresenter
import com.atlassian.android.confluence.core.di.ViewModelQualifier
import com.atlassian.android.confluence.core.di.ViewModelScoped
import com.atlassian.android.confluence.core.feature.spaces.SpaceCreateNavigator
import com.atlassian.android.confluence.core.feature.spaces.SpaceListView
import com.atlassian.android.confluence.core.feature.tree.TreeView
import com.atlassian.android.confluence.core.feature.tree.host.TreeHostFragment
import com.atlassian.android.confluence.core.feature.tree.host.TreeHostPresenter
import com.atlassian.android.confluence.core.feature.tree.page.PageListPresenter
import com.atlassian.android.confluence.core.feature.tree.page.PageListView
import com.atlassian.android.confluence.core.feature.tree.pagetree.di.MultilevelPageTreeComponent
import com.atlassian.android.confluence.core.feature.tree.up.TreeSpinnerView

import kotlinx.coroutines.CoroutineScope

@ViewModelScoped
interface TreeComponent {
    fun configuration(): TreeConfiguration

    /**
     * The ViewModelQualifier keeps this FragmentFactory apart from any unqualified FragmentFactory
     * binding.
     */
    @ViewModelQualifier
    fun treeFragmentFactory(): FragmentFactory

    fun multilevelPageTreeComponentBuilder(): MultilevelPageTreeComponent.Builder

    /**
     * Each setter returns the Builder so calls chain, ending in build().
     */
    interface Builder {
        fun build(): TreeComponent

        fun treeInternalModule(module: TreeInternalModule): Builder

        fun treeConfiguration(treeConfiguration: TreeConfiguration): Builder

        fun spaceCreateNavigator(spaceCreateNavigator: SpaceCreateNavigator): Builder

        /**
         * TreeComponentHolderKt passes the holder ViewModel's viewModelScope here, so work
         * launched in it is cancelled when that ViewModel is cleared.
         */
        fun coroutineScope(@ViewModelQualifier coroutineScope: CoroutineScope): Builder
    }

    /**
     * Each inject overload fills the injectable members of the object passed in; call it before
     * those members are read.
     */
    fun inject(activity: LocationActivity)

    fun inject(presenter: LocationPresenter)

    fun inject(fragment: TreeHostFragment)

    fun inject(presenter: TreeHostPresenter)

    fun inject(view: TreeView)

    fun inject(view: SpaceListView)

    fun inject(view: PageListView)

    fun inject(presenter: PageListPresenter)

    fun inject(view: TreeSpinnerView)
}
