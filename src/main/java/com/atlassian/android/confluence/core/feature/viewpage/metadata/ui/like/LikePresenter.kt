/*
 * Handles like and unlike taps on a page optimistically. Each tap stores the new liked state at
 * once, then goes into a subject that waits for 500 ms of quiet and skips repeats before calling
 * the like or unlike endpoint. If that call fails, the stored state is flipped back. If it
 * succeeds, a track event is logged and, for likes only, an in-app review is launched. Every
 * subscription joins the onDestroy group, so all of them end with the screen.
 */
package com.atlassian.android.confluence.core.feature.viewpage.metadata.ui.like

import com.atlassian.android.confluence.core.common.arch.rx.subscribeByLoggingError
import com.atlassian.android.confluence.core.common.error.ErrorDispatcher
import com.atlassian.android.confluence.core.common.helper.rx.SchedulerProvider
import com.atlassian.android.confluence.core.common.util.rx.CompositeDisposables
import com.atlassian.android.confluence.core.common.util.rx.subscribeWithErrorHandling
import com.atlassian.android.confluence.core.feature.viewpage.ViewPageNetworkProvider
import com.atlassian.android.confluence.core.feature.viewpage.analytics.ViewPageAnalytics
import com.atlassian.android.confluence.core.review.provider.InAppReviewContext
import com.atlassian.android.confluence.core.review.view.InAppReviewLauncher
import com.atlassian.android.confluence.viewpagecomments.viewpage.like.LikeContract
import com.atlassian.android.confluence.viewpagecomments.viewpage.like.LikeRequest
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class LikePresenter(
    private val networkProvider: ViewPageNetworkProvider,
    private val analytics: ViewPageAnalytics,
    private val errorDispatcher: ErrorDispatcher,
    override val ioScheduler: Scheduler,
    override val mainScheduler: Scheduler,
    private val compositeDisposables: CompositeDisposables,
    private val inAppReviewLauncher: InAppReviewLauncher
) : LikeContract.ILikePresenter, SchedulerProvider {

    /**
     * The only subscriber is attached in init, so no tap is emitted before someone listens.
     */
    private val likeRequests = PublishSubject.create<LikeRequest>()

    @Volatile
    private var lastRequestFailed = false

    init {
        // Debounce keeps only the last request after 500 ms of quiet, and distinctUntilChanged
        // drops it if it matches the previous one sent, unless that call failed. For example, if the last call sent was
        // LIKE and the user then taps LIKE, UNLIKE, LIKE within half a second, no call is made.
        compositeDisposables.onDestroy += likeRequests
            .debounce(DEBOUNCE_MS, TimeUnit.MILLISECONDS)
            .observeOn(mainScheduler)
            .distinctUntilChanged { previous, current -> previous == current && !lastRequestFailed }
            .subscribeByLoggingError(this::requestLike)
    }

    override fun onLikeRequested(likeRequest: LikeRequest) {
        // Any value other than REQUESTING_LIKE counts as an unlike.
        val isLiked = likeRequest == LikeRequest.REQUESTING_LIKE
        setIsLiked(isLiked)
        likeRequests.onNext(likeRequest)
    }

    override fun onLikedUserAvatarsTapped() {
        analytics.logPageLikedUserUiEvent()
    }

    internal fun requestLike(likeRequest: LikeRequest) {
        lastRequestFailed = false
        val request = if (likeRequest == LikeRequest.REQUESTING_LIKE) {
            networkProvider.like()
        } else {
            networkProvider.unlike()
        }

        compositeDisposables.onDestroy += request.subscribeWithErrorHandling(
            errorDispatcher,
            { action ->
                // Roll back the optimistic like state
                lastRequestFailed = true
                setIsLiked(likeRequest != LikeRequest.REQUESTING_LIKE)
                // Returns the incoming action unchanged, so the rollback runs alongside the usual
                // error handling.
                action
            },
            {
                analytics.logLikeTrackEvent(likeRequest)
                if (likeRequest == LikeRequest.REQUESTING_LIKE) {
                    inAppReviewLauncher.launchInAppReview(InAppReviewContext.LIKE_PAGE)
                }
            }
        )
    }

    private fun setIsLiked(isLiked: Boolean) {
        compositeDisposables.onDestroy += networkProvider
            .setIsLiked(isLiked)
            .compose(applyCompletableSchedulers())
            .subscribeWithErrorHandling(errorDispatcher)
    }

    companion object {
        private const val DEBOUNCE_MS: Long = 500
    }
}
