/*
 * Binds each page-metadata and page-analytics interface to its default implementation, so an
 * injector using this module hands out the concrete client or provider wherever the interface is
 * requested. Each method returns the instance it receives unchanged, so building that instance and
 * its own dependencies is left entirely to the injector.
 */
package com.atlassian.android.confluence.core.feature.viewpage.metadata.di

import com.atlassian.android.confluence.core.feature.viewpage.body.provider.DefaultPageMetadataProvider
import com.atlassian.android.confluence.core.feature.viewpage.body.provider.PageMetadataProvider
import com.atlassian.android.confluence.core.feature.viewpage.metadata.data.network.DefaultPageMetadataClient
import com.atlassian.android.confluence.core.feature.viewpage.metadata.data.network.PageMetadataClient
import com.atlassian.android.confluence.core.feature.viewpage.metadata.provider.DefaultMetadataProvider
import com.atlassian.android.confluence.core.feature.viewpage.metadata.provider.MetadataProvider
import com.atlassian.android.confluence.core.feature.viewpage.pageanalytics.network.DefaultPageAnalyticsClient
import com.atlassian.android.confluence.core.feature.viewpage.pageanalytics.network.PageAnalyticsClient

open class PageMetadataModule {
    fun providePageMetadataClient(impl: DefaultPageMetadataClient): PageMetadataClient = impl

    fun providePageMetadataProvider(impl: DefaultPageMetadataProvider): PageMetadataProvider = impl

    fun provideApolloPageAnalyticsClient(impl: DefaultPageAnalyticsClient): PageAnalyticsClient = impl

    fun provideMetadataProvider(impl: DefaultMetadataProvider): MetadataProvider = impl
}
