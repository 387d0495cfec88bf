/*
 * Creates a recently viewed subcomponent for an account component; the default implementation uses
 * that account's builder.
 */
package com.atlassian.android.confluence.core.feature.recentlyviewed.di

import com.atlassian.android.confluence.core.di.authenticated.AccountComponent

interface RecentlyViewedComponentFactory {
    fun build(accountComponent: AccountComponent): RecentlyViewedComponent
}
