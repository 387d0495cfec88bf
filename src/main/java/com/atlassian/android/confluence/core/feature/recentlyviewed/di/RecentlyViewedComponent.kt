/*
 * Dagger subcomponent for the recently viewed feature that injects both the fragment and its view
 * model, drawing bindings from RecentlyViewedModule under RecentlyViewedScope.
 */
package com.atlassian.android.confluence.core.feature.recentlyviewed.di

import com.atlassian.android.confluence.core.di.ComponentBuilder
import com.atlassian.android.confluence.core.feature.recentlyviewed.RecentlyViewedFragment
import com.atlassian.android.confluence.core.feature.recentlyviewed.viewmodel.RecentlyViewedViewModel
import dagger.Subcomponent

@RecentlyViewedScope
@Subcomponent(modules = [RecentlyViewedModule::class])
interface RecentlyViewedComponent {

    fun inject(fragment: RecentlyViewedFragment)

    fun inject(viewModel: RecentlyViewedViewModel)

    /**
     * Declares no methods of its own, so they all come from ComponentBuilder; AccountComponent
     * hands it out through recentlyViewedBuilder().
     */
    @Subcomponent.Builder
    interface Builder : ComponentBuilder<RecentlyViewedModule, RecentlyViewedComponent>
}
