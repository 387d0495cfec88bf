/*
 * Supplies a SiteUrlBuilder that needs no signed-in account; unscoped, so each injection creates a
 * new DefaultSiteUrlBuilder.
 */
package com.atlassian.android.confluence.core.common.internal.site.di

import com.atlassian.android.confluence.core.common.internal.site.DefaultSiteUrlBuilder
import com.atlassian.android.confluence.core.common.internal.site.SiteUrlBuilder
import dagger.Module
import dagger.Provides

@Module
class UnauthenticatedSiteModule {

    @Provides
    fun provideSiteUrlBuilder(): SiteUrlBuilder = DefaultSiteUrlBuilder()
}
