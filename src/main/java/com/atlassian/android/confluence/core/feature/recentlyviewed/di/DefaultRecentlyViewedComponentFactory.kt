/*
 * Creates the recently viewed Dagger subcomponent as a child of the given account component, using
 * the builder that component exposes.
 */
package com.atlassian.android.confluence.core.feature.recentlyviewed.di

import com.atlassian.android.confluence.core.di.authenticated.AccountComponent

class DefaultRecentlyViewedComponentFactory : RecentlyViewedComponentFactory {
    override fun build(accountComponent: AccountComponent): RecentlyViewedComponent =
        accountComponent.recentlyViewedBuilder().build()
}
