/*
 * Builds the desktop web URL for the page being viewed from the most recent page metadata and the
 * current page ID. Metadata arrives only after onViewCreated subscribes to viewPageObservable, so
 * getDesktopUrl returns null until the first emission.
 */
package com.atlassian.android.confluence.core.feature.viewpage.page_load

import com.atlassian.android.confluence.core.common.error.reportNonFatalError
import com.atlassian.android.confluence.core.common.internal.site.Site
import com.atlassian.android.confluence.core.common.util.rx.CompositeDisposables
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewCreationNotifier
import com.atlassian.android.confluence.core.feature.viewpage.provider.PageIdProvider
import com.atlassian.android.confluence.viewpagecomments.viewpage.metadata.provider.model.PageMetadata
import io.reactivex.Observable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

/**
 * Default [PageUrlProvider] for View Page
 */
class DefaultPageUrlProvider(
    private val site: Site,
    private val pageIdProvider: PageIdProvider,
    private val viewPageObservable: Observable<PageMetadata>,
    private val compositeDisposables: CompositeDisposables
) : PageUrlProvider, ViewCreationNotifier.ViewCreationListener {

    /**
     * Null until the first emission, then replaced by each later emission; it is public and
     * mutable, so callers may also overwrite it.
     */
    var pageMetadata: PageMetadata? = null

    override fun getDesktopUrl() = pageMetadata?.let {
        val spaceKey = it.spaceKey
        val contentType = it.contentType?.let { contentType ->
            contentType.toUrlPathComponent()
        }
        val pageId = pageIdProvider.pageId

        // All three parts are required, or the result is null. For spaceKey DOC, path component P
        // and page ID 123, the result is siteUrl followed by wiki/spaces/DOC/P/123. siteUrl is
        // joined with no separator, so it must end with a slash.
        if (spaceKey != null && contentType != null && pageId != null) {
            "${site.siteUrl}wiki/spaces/$spaceKey/$contentType/$pageId"
        } else {
            null
        }
    }

    override fun onViewCreated(afterNotBeingRetained: Boolean) {
        // Each call adds a new subscription to the onDestroy group. Errors are reported as
        // non-fatal and leave any stored metadata in place.
        compositeDisposables.onDestroy += viewPageObservable
            .subscribeBy(
                onError = ::reportNonFatalError,
                onNext = ::storePageMetadata
            )
    }

    private fun storePageMetadata(pageMetadata: PageMetadata) {
        this.pageMetadata = pageMetadata
    }
}
