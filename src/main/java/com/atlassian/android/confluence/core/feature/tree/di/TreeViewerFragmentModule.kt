/*
 * Dagger module that binds the four space list fragments and the tree nav host fragment as
 * Fragment. Each binding is tagged with a FragmentKey naming its own class. Each method returns
 * its injected instance unchanged and is open, so a subclass can replace any one binding.
 */
package com.atlassian.android.confluence.core.feature.tree.di

import androidx.fragment.app.Fragment
import com.atlassian.android.confluence.core.di.FragmentKey
import com.atlassian.android.confluence.core.feature.tree.nav.TreeScopeNavHostFragment
import com.atlassian.android.confluence.core.feature.tree.space.all.SpaceListAllFragment
import com.atlassian.android.confluence.core.feature.tree.space.main.SpaceListMainFragment
import com.atlassian.android.confluence.core.feature.tree.space.recent.SpaceListRecentFragment
import com.atlassian.android.confluence.core.feature.tree.space.starred.SpaceListStarredFragment
import dagger.Module
import dagger.Provides

@Module
open class TreeViewerFragmentModule {

    @Provides
    @FragmentKey(SpaceListAllFragment::class)
    open fun provideSpaceListAllFragment(impl: SpaceListAllFragment): Fragment = impl

    @Provides
    @FragmentKey(SpaceListMainFragment::class)
    open fun provideSpaceListMainFragment(impl: SpaceListMainFragment): Fragment = impl

    @Provides
    @FragmentKey(SpaceListStarredFragment::class)
    open fun provideSpaceListStarredFragment(impl: SpaceListStarredFragment): Fragment = impl

    /**
     * The method name omits "List", but both the key and the parameter type are
     * SpaceListRecentFragment.
     */
    @Provides
    @FragmentKey(SpaceListRecentFragment::class)
    open fun provideSpaceRecentFragment(impl: SpaceListRecentFragment): Fragment = impl

    @Provides
    @FragmentKey(TreeScopeNavHostFragment::class)
    open fun provideTreeScopeNavHostFragment(impl: TreeScopeNavHostFragment): Fragment = impl
}
