/*
 * Logs view-page UI analytics events through the user tracker and tags each one with a ViewPage
 * screen or modal. Menu and button clicks are logged at once on the caller's thread and carry at
 * most a page id. Like and star events first run the analytics attribute use case. They then map
 * its page id, content type and renderer type into a PageEvent and log that event on success.
 * Those asynchronous subscriptions are added to the onStop container of the application-scoped
 * disposable, and any error goes to reportNonFatalError instead of reaching the caller.
 */
package com.atlassian.android.confluence.core.feature.viewpage.analytics.ui

import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker
import com.atlassian.android.confluence.core.common.error.reportNonFatalError
import com.atlassian.android.confluence.core.common.util.rx.ApplicationScopedDisposable
import com.atlassian.android.confluence.core.di.rx.qualifier.Io
import com.atlassian.android.confluence.core.feature.viewpage.analytics.PageEvent
import com.atlassian.android.confluence.core.feature.viewpage.analytics.usecase.ViewPageGetAnalyticsAttributeUseCase
import com.atlassian.android.confluence.viewpagecomments.viewpage.analytics.ViewPage
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

class DefaultViewPageUiEventsLogger(
    private val analyticsAttributeUseCase: ViewPageGetAnalyticsAttributeUseCase,
    private val userTracker: ConnieUserTracker,
    private val applicationScopedDisposable: ApplicationScopedDisposable,
    @Io private val ioScheduler: Scheduler
) : ViewPageUiEventsLogger {

    override fun logPageLikedUserUiEvent() {
        applicationScopedDisposable.apply {
            // Both the work and its delivery run on the IO scheduler, so this method returns
            // before anything is logged. The tracker is then called from an IO thread once the
            // attributes arrive.
            onStop += analyticsAttributeUseCase.execute()
                .subscribeOn(ioScheduler)
                .map { PageEvent.PageLikedUserUiEvent(it.pageId, it.contentType, it.rendererType) }
                .observeOn(ioScheduler)
                .subscribeBy(
                    onError = ::reportNonFatalError,
                    onSuccess = this@DefaultViewPageUiEventsLogger::pageLikedUserUiEvent
                )
        }
    }

    private fun pageLikedUserUiEvent(likedUserEvent: PageEvent.PageLikedUserUiEvent) {
        // Liked events are logged against the page screen, while star clicks are logged against
        // the page actions modal.
        userTracker.logUiWithObject(ViewPage.ViewPageScreen, ViewPageUiEvent.PageLikedUser(likedUserEvent))
    }

    override fun logCreatePageMenuItemClickedUiEvent() {
        userTracker.logUiWithObject(ViewPage.PageActionsModal, ViewPageUiEvent.CreatePageMenuItemClicked())
    }

    override fun logEditMenuItemClickedUiEvent(pageId: String) {
        userTracker.logUiWithObject(ViewPage.PageActionsModal, ViewPageUiEvent.EditPageMenuItemClicked(pageId))
    }

    override fun logMoveMenuItemClickedUiEvent(pageId: String) {
        userTracker.logUiWithObject(ViewPage.PageActionsModal, ViewPageUiEvent.MovePageMenuItemClicked(pageId))
    }

    override fun logEditButtonClickedUiEvent(pageId: String) {
        userTracker.logUiWithObject(ViewPage.ViewPageScreen, ViewPageUiEvent.EditPageButtonClicked(pageId))
    }

    override fun logPageStarredClickedEvent(isStarred: Boolean) {
        applicationScopedDisposable.apply {
            // isStarred is captured when the method is called and put into the event alongside the
            // fetched attributes. The observeOn and subscribeOn order differs from the like path,
            // but both calls name the same scheduler.
            onStop += analyticsAttributeUseCase.execute()
                .observeOn(ioScheduler)
                .subscribeOn(ioScheduler)
                .map { PageEvent.PageStarredUiEvent(it.pageId, it.contentType, it.rendererType, isStarred) }
                .subscribeBy(
                    onError = ::reportNonFatalError,
                    onSuccess = this@DefaultViewPageUiEventsLogger::pageStarred
                )
        }
    }

    private fun pageStarred(pageStarredEvent: PageEvent.PageStarredUiEvent) {
        userTracker.logUiWithObject(ViewPage.PageActionsModal, ViewPageUiEvent.PageStarredClicked(pageStarredEvent))
    }
}
