/*
 * A navigation host whose child fragments are built by an injected FragmentFactory rather than the
 * default one.
 */
package com.atlassian.android.confluence.core.feature.tree.nav

import android.os.Bundle

import androidx.fragment.app.FragmentFactory
import androidx.navigation.fragment.NavHostFragment

import com.atlassian.android.confluence.core.di.ViewModelQualifier

/**
 * Sets the given FragmentFactory on the child fragment manager before NavHostFragment.onCreate runs.
 */
class TreeScopeNavHostFragment constructor(
    @param:ViewModelQualifier
    val fragmentFactory: FragmentFactory
) : NavHostFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // The factory is set before super.onCreate because NavHostFragment may create or restore
        // child fragments there, and those would otherwise be built by the default factory.
        childFragmentManager.setFragmentFactory(fragmentFactory)
        super.onCreate(savedInstanceState)
    }
}
