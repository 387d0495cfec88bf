package com.atlassian.android.confluence.core.feature.viewpage

import com.atlassian.android.confluence.viewpagecomments.viewpage.body.ui.PageBody
import io.reactivex.Completable
import io.reactivex.Maybe

/**
 * Gives access to a cached [PageBody] (if there is one) and a way to clear the body cache.
 */
interface ViewPageBodyCacheProvider {
    /**
     * Emits nothing when no body is cached.
     */
    fun getCachedBody(): Maybe<PageBody>

    fun clearBodyCache(): Completable
}
