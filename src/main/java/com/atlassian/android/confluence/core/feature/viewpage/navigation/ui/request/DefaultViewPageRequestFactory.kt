/*
 * Resolves a page-view request to the numeric id of the page to load, returned as a Single.
 * Id-based requests emit their stored id at once. Space-and-title requests go to the remote page
 * id provider, which receives skipCaches. Space homepage requests go to the space provider and
 * ignore the flag.
 */
package com.atlassian.android.confluence.core.feature.viewpage.navigation.ui.request

import com.atlassian.android.confluence.core.feature.spaces.provider.SpaceProvider
import com.atlassian.android.confluence.core.feature.viewpage.body.provider.RemotePageIdProvider
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.ui.request.ViewPageRequest

import io.reactivex.Single

class DefaultViewPageRequestFactory(
    private val remotePageIdProvider: RemotePageIdProvider,
    private val spaceProvider: SpaceProvider
) : ViewPageRequestFactory {

    override fun getPageIdRequest(request: ViewPageRequest, skipCaches: Boolean): Single<Long> {
        // The when has no else branch, so adding a new request subtype makes this fail to compile
        // until it gets a branch.
        return when (request) {
            is ViewPageRequest.IdBasedRequest -> Single.just(request.pageId)
            is ViewPageRequest.SpaceAndTitleBasedRequest -> remotePageIdProvider.getPageId(request.spaceKey,
                request.pageTitle,
                skipCaches)
            is ViewPageRequest.SpaceHomepageRequest -> spaceProvider.getSpaceHomepageId(request.spaceKey)
        }
    }
}
