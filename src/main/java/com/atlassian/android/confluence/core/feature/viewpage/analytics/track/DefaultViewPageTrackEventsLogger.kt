/*
 * Turns view-page user actions into analytics track events. Each public track method except the
 * space-unwatch one fetches the current page's attributes through the attribute use case on the io
 * scheduler. It copies pageId, contentType and rendererType into a PageEvent subtype, together
 * with any action argument. It then hands that event to a private helper, which logs it through
 * the user tracker under a fixed screen. Each subscription is added to the application-scoped
 * onStop container rather than kept by the caller, and a failed lookup is reported as a non-fatal
 * error, so no event is logged for it.
 */
package com.atlassian.android.confluence.core.feature.viewpage.analytics.track

import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker
import com.atlassian.android.confluence.core.common.analytics.TrackAnalyticsEvents
import com.atlassian.android.confluence.core.common.arch.UseCase
import com.atlassian.android.confluence.core.common.error.reportNonFatalError
import com.atlassian.android.confluence.core.common.util.rx.ApplicationScopedDisposable
import com.atlassian.android.confluence.core.di.rx.qualifier.Io
import com.atlassian.android.confluence.core.feature.viewpage.analytics.PageEvent
import com.atlassian.android.confluence.core.feature.viewpage.analytics.usecase.ViewPageGetAnalyticsAttributeUseCase
import com.atlassian.android.confluence.viewpagecomments.viewpage.analytics.ViewPage
import com.atlassian.android.confluence.viewpagecomments.viewpage.like.LikeRequest
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

/**
 * The default implementation to log ViewPageTrack events to analytics.
 */
class DefaultViewPageTrackEventsLogger(
    private val analyticsAttributeUseCase: ViewPageGetAnalyticsAttributeUseCase,
    private val userTracker: ConnieUserTracker,
    private val applicationScopedDisposable: ApplicationScopedDisposable,
    @Io private val ioScheduler: Scheduler
) : ViewPageTrackEventsLogger {
    /**
     * Nothing is logged during this call; the event is logged later, after the attribute lookup
     * completes on the io scheduler.
     */
    override fun trackPageViewed() {
        // Both subscribeOn and observeOn use the io scheduler, so the lookup, the mapping and the
        // success callback all run there, off the caller's thread. The returned disposable is
        // added to the onStop container through plusAssign.
        applicationScopedDisposable.onStop += analyticsAttributeUseCase.execute(UseCase.None)
            .observeOn(ioScheduler)
            .subscribeOn(ioScheduler)
            .map { attr -> PageEvent.PageViewEvent(
                pageId = attr.pageId,
                contentType = attr.contentType,
                rendererType = attr.rendererType
            ) }
            .subscribeBy(
                onError = ::reportNonFatalError,
                onSuccess = ::pageViewed
            )
    }

    /**
     * Attributes page views to the main view-page screen.
     */
    private fun pageViewed(pageViewEvent: PageEvent.PageViewEvent) {
        userTracker.logTrackWithObject(
            screenEvent = ViewPage.ViewPageScreen,
            trackEvent = ViewPageTrack.PageView(pageViewEvent)
        )
    }

    /**
     * The isWatched argument is captured by the mapping lambda and copied into the event
     * unchanged, so true records a watch and false records an unwatch.
     */
    override fun trackPageWatched(isWatched: Boolean) {
        applicationScopedDisposable.onStop += analyticsAttributeUseCase.execute(UseCase.None)
            .observeOn(ioScheduler)
            .subscribeOn(ioScheduler)
            .map { attr -> PageEvent.PageWatchTrackEvent(
                pageId = attr.pageId,
                contentType = attr.contentType,
                rendererType = attr.rendererType,
                isWatched = isWatched
            ) }
            .subscribeBy(
                onError = ::reportNonFatalError,
                onSuccess = ::pageWatched)
    }

    /**
     * Watch changes are attributed to the page actions modal, not the page screen.
     */
    private fun pageWatched(pageWatchTrackEvent: PageEvent.PageWatchTrackEvent) {
        userTracker.logTrackWithObject(
            screenEvent = ViewPage.PageActionsModal,
            trackEvent = ViewPageTrack.PageWatch(pageWatchTrackEvent)
        )
    }

    /**
     * Unlike the other track methods, this logs at once on the caller's thread with only the space
     * id, always with isWatched set to false, and uses the tracker's container variant instead of
     * the object variant.
     */
    override fun trackSpaceUnwatched(spaceId: Long) {
        userTracker.logTrackWithContainer(
            screenEvent = ViewPage.PageActionsModal,
            trackEvent = TrackAnalyticsEvents.SpaceWatch(
                spaceId = spaceId,
                isWatched = false
            )
        )
    }

    /**
     * The like request is passed into the event as given; this method does not inspect it.
     */
    override fun trackPageLiked(likeRequest: LikeRequest) {
        applicationScopedDisposable.onStop += analyticsAttributeUseCase.execute(UseCase.None)
            .observeOn(ioScheduler)
            .subscribeOn(ioScheduler)
            .map { attr ->
                PageEvent.PageLikeEvent(
                    pageId = attr.pageId,
                    contentType = attr.contentType,
                    rendererType = attr.rendererType,
                    likeRequest = likeRequest
                )
            }
            .subscribeBy(
                onError = ::reportNonFatalError,
                onSuccess = ::pageLiked)
    }

    private fun pageLiked(pageLikeEvent: PageEvent.PageLikeEvent) {
        userTracker.logTrackWithObject(
            screenEvent = ViewPage.ViewPageScreen,
            trackEvent = ViewPageTrack.PageLike(pageLikeEvent)
        )
    }

    /**
     * The isConfirmed flag is recorded as given, so both true and false values produce an event.
     */
    override fun trackDeletePageModalAction(isConfirmed: Boolean) {
        applicationScopedDisposable.onStop += analyticsAttributeUseCase.execute(UseCase.None)
            .observeOn(ioScheduler)
            .subscribeOn(ioScheduler)
            .map { attr -> PageEvent.PageDeleteTrackEvent(
                pageId = attr.pageId,
                contentType = attr.contentType,
                rendererType = attr.rendererType,
                isConfirmed = isConfirmed
            ) }
            .subscribeBy(
                onError = ::reportNonFatalError,
                onSuccess = ::deletePageModalAction)
    }

    /**
     * Uses the same pipeline as trackPageViewed but builds a cache-view event, so views served
     * from cache are logged as a separate event type.
     */
    override fun trackPageViewedFromCache() {
        applicationScopedDisposable.onStop += analyticsAttributeUseCase.execute(UseCase.None)
            .observeOn(ioScheduler)
            .subscribeOn(ioScheduler)
            .map { attr -> PageEvent.PageViewCacheEvent(
                pageId = attr.pageId,
                contentType = attr.contentType,
                rendererType = attr.rendererType
            ) }
            .subscribeBy(
                onError = ::reportNonFatalError,
                onSuccess = ::pageViewCached)
    }

    /**
     * Cache views are attributed to the same view-page screen as ordinary views.
     */
    private fun pageViewCached(pageViewCacheEvent: PageEvent.PageViewCacheEvent) {
        userTracker.logTrackWithObject(
            screenEvent = ViewPage.ViewPageScreen,
            trackEvent = ViewPageTrack.PageViewCached(pageViewCacheEvent)
        )
    }
    /**
     * Attributes delete choices to the delete-published-page modal screen.
     */
    private fun deletePageModalAction(pageDeleteTrackEvent: PageEvent.PageDeleteTrackEvent) {
        userTracker.logTrackWithObject(
            screenEvent = ViewPage.DeletePublishedPageModal,
            trackEvent = ViewPageTrack.PageDelete(pageDeleteTrackEvent)
        )
    }
}
