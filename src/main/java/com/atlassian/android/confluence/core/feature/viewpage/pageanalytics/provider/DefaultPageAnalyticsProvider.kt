/*
 * Serves page analytics for the page whose id comes from ContentIdProvider. It gates the viewer
 * list by the tenant's edition and streams view counts from page metadata. getPageViewersList
 * reads the user context on the injected dispatcher, and only PREMIUM tenants reach the network
 * client. Other editions get an Error result without any request.
 */
package com.atlassian.android.confluence.core.feature.viewpage.pageanalytics.provider

import com.atlassian.android.confluence.core.common.internal.media.provider.ContentIdProvider
import com.atlassian.android.confluence.core.common.internal.user.model.ConfluenceEdition
import com.atlassian.android.confluence.core.common.internal.user.provider.UserContextProvider
import com.atlassian.android.confluence.core.di.rx.qualifier.Io
import com.atlassian.android.confluence.core.feature.viewpage.body.provider.PageMetadataProvider
import com.atlassian.android.confluence.core.feature.viewpage.pageanalytics.data.PageAnalytics
import com.atlassian.android.confluence.core.feature.viewpage.pageanalytics.data.PageViewersResult
import com.atlassian.android.confluence.core.feature.viewpage.pageanalytics.data.UpgradeSubscriptionException
import com.atlassian.android.confluence.core.feature.viewpage.pageanalytics.data.getToPageViewers
import com.atlassian.android.confluence.core.feature.viewpage.pageanalytics.network.PageAnalyticsClient
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.rx2.asFlow

/**
 * Default implementation of [PageAnalyticsProvider].
 */
class DefaultPageAnalyticsProvider(
    private val pageMetadataProvider: PageMetadataProvider,
    private val pageAnalyticsClient: PageAnalyticsClient,
    private val userContextProvider: UserContextProvider,
    private val contentIdProvider: ContentIdProvider,
    @Io private val dispatcher: CoroutineDispatcher
) : PageAnalyticsProvider {

    override suspend fun getPageViewersList(): PageViewersResult =
        withContext(dispatcher) {
            val userContext = userContextProvider.getSuspendedUserContext()
            // The when is the block's result, so it must cover every edition value.
            when (userContext.tenantEdition) {

                ConfluenceEdition.FREE, ConfluenceEdition.UNKNOWN ->
                    PageViewersResult.Error(UnsupportedOperationException("Feature unavailable for this plan"))

                ConfluenceEdition.PREMIUM -> getPageViewers()

                // This gives STANDARD a different error from FREE and UNKNOWN, so callers can tell
                // an upgradeable plan apart.
                ConfluenceEdition.STANDARD -> PageViewersResult.Error(UpgradeSubscriptionException)
            }
        }

    private suspend fun getPageViewers(): PageViewersResult {
        return try {

            // The content id is read on each call, so the request targets whatever page the id
            // provider reports at that moment.
            val domainPageViewerResult = pageAnalyticsClient.getPageViewersList(getContentId())
                .getToPageViewers()

            domainPageViewerResult
        } catch (e: Exception) {
            // Any Exception from the id lookup, the request or the mapping becomes an Error result
            // instead of propagating.
            PageViewersResult.Error(e)
        }
    }

    override suspend fun getPageAnalyticsFlow(): Flow<PageAnalytics> {

        // The id is read once here, so the returned flow keeps observing that page even if the
        // provider's id later changes.
        return pageMetadataProvider.observePageMetadata(getContentId())
            .map {
                PageAnalytics(it.id, it.contentViewersCount, it.contentViewCount)
            }.asFlow()
            .flowOn(dispatcher)
    }

    /**
     * There is no caching; each call asks ContentIdProvider again.
     */
    override suspend fun getContentId(): Long = contentIdProvider.contentId()
}
