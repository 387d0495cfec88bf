/*
 * Makes a NavHostFragment create its child destinations through the injected View Page fragment
 * factory.
 */
package com.atlassian.android.confluence.core.feature.viewpage.di

import android.os.Bundle
import androidx.fragment.app.FragmentFactory
import androidx.navigation.fragment.NavHostFragment

class ViewPageScopeNavHostFragment(
    @ViewPageQualifier val fragmentFactory: FragmentFactory
) : NavHostFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // This must run before super.onCreate, because that call already recreates saved child
        // fragments through the factory.
        childFragmentManager.fragmentFactory = fragmentFactory
        super.onCreate(savedInstanceState)
    }
}
