/*
 * Routes links that point inside the page being viewed to heading scrolls. After onViewCreated,
 * each PageMetadata emitted by the observable replaces the stored value, so onViewCreated must run
 * before handle can match links by page id and space key. Fragment links that start with '#' skip
 * that match entirely. A matched anchor is pushed into the headings presenter's scrollToHeading
 * channel, which does the scrolling.
 */
package com.atlassian.android.confluence.core.feature.viewpage.navigation.ui

import com.atlassian.android.confluence.core.common.error.reportNonFatalError
import com.atlassian.android.confluence.core.common.util.rx.CompositeDisposables
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewCreationNotifier
import com.atlassian.android.confluence.viewpagecomments.viewpage.metadata.provider.model.PageMetadata
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.NavigationActionHandler
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.provider.model.ContentLink
import com.atlassian.android.confluence.viewpagecomments.viewpage.renderer.HybridRendererHeadingsPresenter
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import io.reactivex.Observable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

/**
 * Action handler which only handles navigation requests for the current page
 */
class LinkToCurrentPageActionHandler(
    private val viewPageObservable: Observable<PageMetadata>,
    private val compositeDisposables: CompositeDisposables,
    private val hybridRendererHeadingsPresenter: HybridRendererHeadingsPresenter
) : NavigationActionHandler, ViewCreationNotifier.ViewCreationListener {
    /**
     * Latest metadata from viewPageObservable; it stays null until the first emission arrives.
     */
    private var pageMetadata: PageMetadata? = null

    override fun onViewCreated(afterNotBeingRetained: Boolean) {
        // The subscription is added to the onDestroy group, so it is disposed along with the view.
        // Errors are reported as non-fatal instead of being rethrown.
        compositeDisposables.onDestroy += viewPageObservable.subscribeBy(
            onError = Throwable::reportNonFatalError,
            onNext = this::storePageMetadata
        )
    }

    private fun storePageMetadata(pageMetadata: PageMetadata) {
        this.pageMetadata = pageMetadata
    }

    override fun handle(contentLink: ContentLink, destination: String): Boolean = when {
        // For "#intro" the anchor passed on is "intro", and the full destination is kept for
        // logging.
        destination.startsWith('#') -> scrollToHeading(destination.substring(1), destination)
        else -> handleContentLink(contentLink)
    }

    private fun handleContentLink(contentLink: ContentLink): Boolean {
        val currentPageId = pageMetadata?.id
        val currentSpaceKey = pageMetadata?.spaceKey

        val (contentId, spaceKey) = contentLink.contentId to contentLink.spaceKey

        return when {
            // A link counts as the current page only when both its content id and its space key
            // equal the stored ones. Its anchor may be null.
            currentPageId == contentId && currentSpaceKey == spaceKey -> scrollToHeading(
                contentLink.anchor,
                contentLink.actionUrl.toString()
            )
            // not intended for us to handle
            else -> false
        }
    }

    /**
     * Both branches fall through to return true, so a link that reaches here is claimed even when
     * no scroll happens.
     */
    private fun scrollToHeading(anchor: String?, url: String): Boolean {
        when {
            // A null anchor or a channel that is closed for sending means nothing is scrolled, and
            // the request is only logged.
            anchor == null || hybridRendererHeadingsPresenter.scrollToHeading.isClosedForSend -> {
                Sawyer.unsafe.d(
                    TAG,
                    "Ignoring navigation request for url: [%s]", url
                )
            }
            else -> {
                hybridRendererHeadingsPresenter.scrollToHeading.offer(anchor)
            }
        }
        // intended for us to handle
        return true
    }

    companion object {
        private const val TAG = "LinkToSamePageActionHandler"
    }
}
