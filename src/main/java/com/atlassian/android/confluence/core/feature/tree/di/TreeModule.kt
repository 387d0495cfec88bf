package com.atlassian.android.confluence.core.feature.tree.di

import androidx.fragment.app.Fragment

import com.atlassian.android.confluence.core.di.FragmentKey
import com.atlassian.android.confluence.core.feature.tree.TreeFragment
import com.atlassian.android.confluence.core.feature.tree.TreeStateObserver
import com.atlassian.android.confluence.core.feature.tree.nav.DefaultNavigator

/**
 * Public entry bindings for the tree screen.
 */
open class TreeModule {
    @FragmentKey(TreeFragment::class)
    open fun provideTreeFragment(impl: TreeFragment): Fragment = impl

    /**
     * This is the same DefaultNavigator type that backs the navigator bindings in
     * TreeInternalModule.
     */
    open fun treeStateObserver(navigator: DefaultNavigator): TreeStateObserver = navigator
}
