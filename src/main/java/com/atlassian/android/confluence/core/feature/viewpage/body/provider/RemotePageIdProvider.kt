package com.atlassian.android.confluence.core.feature.viewpage.body.provider

import io.reactivex.Single

/**
 * Remote pages are addressed by space key plus title, so callers need no numeric id.
 */
interface RemotePageIdProvider {

    /**
     * Gets the pageId given a spaceKey and title params.
     *
     * @param spaceKey used to get the relevant pageId
     * @param title used to get the relevant pageId
     * @param skipCache skips cache read access for a more up-to-date pageId.
     * @return [Single] representation of the pageId
     */
    fun getPageId(spaceKey: String, title: String, skipCache: Boolean): Single<Long>
}
