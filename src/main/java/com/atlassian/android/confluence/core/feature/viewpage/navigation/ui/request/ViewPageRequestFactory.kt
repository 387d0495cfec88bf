/*
 * Contract for turning a view-page request into the page id to load, with a flag for skipping
 * cached lookups.
 */
package com.atlassian.android.confluence.core.feature.viewpage.navigation.ui.request

import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.ui.request.ViewPageRequest

import io.reactivex.Single

interface ViewPageRequestFactory {

    fun getPageIdRequest(request: ViewPageRequest, skipCaches: Boolean): Single<Long>
}
