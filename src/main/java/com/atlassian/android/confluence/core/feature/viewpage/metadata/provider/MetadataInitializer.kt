/*
 * Seeds the page metadata store when the page view is created, using details the navigation
 * request already carries. On view creation, an id-based request becomes a PageMetadata record
 * passed to the provider's update call. That subscription joins the onDestroy group of the shared
 * disposables, so it is disposed with the screen, and any failure is reported as non-fatal instead
 * of propagating. Other request kinds need no seeding and are only logged.
 */
package com.atlassian.android.confluence.core.feature.viewpage.metadata.provider

import com.atlassian.android.confluence.core.common.error.reportNonFatalError
import com.atlassian.android.confluence.core.common.util.rx.CompositeDisposables
import com.atlassian.android.confluence.core.feature.viewpage.body.provider.PageMetadataProvider
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewCreationNotifier
import com.atlassian.android.confluence.viewpagecomments.viewpage.metadata.provider.model.PageMetadata
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.ui.request.ViewPageRequest
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

private const val TAG = "MetadataInitializer"

class MetadataInitializer(
    private val pageMetadataProvider: PageMetadataProvider,
    private val compositeDisposables: CompositeDisposables,
    private val viewPageRequest: ViewPageRequest
) : ViewCreationNotifier.ViewCreationListener {

    /**
     * The retention flag is ignored, so the update is issued again on every view creation for the
     * same request.
     */
    override fun onViewCreated(afterNotBeingRetained: Boolean) {
        initWith(viewPageRequest)
    }

    private fun initWith(request: ViewPageRequest) {
        // IdBasedRequest is the only case here that supplies the page id, title and author details
        // needed to build PageMetadata up front.
        when (request) {
            is ViewPageRequest.IdBasedRequest -> compositeDisposables.onDestroy += pageMetadataProvider
                                                                                   .updatePageMetadata(
                                                                                       PageMetadata(request.pageId, title = request.pageTitle, authorDisplayName = request.authorDisplayName, authorPicUrl = request.authorPicPath))
                                                                                   .subscribeBy(onError = ::reportNonFatalError)

            else -> Sawyer.safe.d(TAG, "No initialise required for request [%1s]", request)
        }
    }
}
