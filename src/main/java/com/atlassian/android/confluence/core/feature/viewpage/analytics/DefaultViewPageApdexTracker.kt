/*
 * Records one VIEW_PAGE apdex measurement per start() call. It opens the task, waits for the first
 * finished or error state on the loading-state stream, then closes the task as stopped or errored
 * with the renderer task id and meta. A lifecycle observer on the owner disposes the subscription
 * on destroy and cancels the task only if no outcome arrived first. isTaskRunning is the flag the
 * subscriber and the observer share.
 */
package com.atlassian.android.confluence.core.feature.viewpage.analytics

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.atlassian.android.confluence.core.common.analytics.ConfluenceSessionApdexTracker
import com.atlassian.android.confluence.core.feature.viewpage.page_load.PageLoadPresenter
import com.atlassian.android.confluence.viewpagecomments.viewpage.loading.LoadingStateStore
import io.reactivex.disposables.Disposable

/**
 * Times the page view from [start] until the page first finishes loading (stop) or fails (error),
 * tagged with the renderer of the loaded body. A screen closed before either cancels the task.
 */
class DefaultViewPageApdexTracker(
    private val pageLoadPresenter: PageLoadPresenter,
    private val loadingStateStore: LoadingStateStore,
    private val apdexTracker: ConfluenceSessionApdexTracker,
    private val apdexInfoMetaProvider: ViewPageApdexInfoMetaProvider
) : ViewPageApdexTracker {

    /**
     * Cleared by whichever of the subscriber or onDestroy ends the task first, so onDestroy skips
     * cancel once stop or error has been sent.
     */
    private var isTaskRunning = false
    private var disposable: Disposable? = null

    override fun start(owner: LifecycleOwner) {
        apdexTracker.start(ConfluenceSessionApdexTracker.Task.VIEW_PAGE)
        isTaskRunning = true
        disposable = loadingStateStore.stream()
            .filter { it.isFinished || it.shouldShowError() }
            .firstElement()
            .subscribe { loadingModel ->
                isTaskRunning = false
                // Read when the outcome arrives rather than at start, so the task id reflects the
                // body format the presenter holds at that moment.
                val taskId = pageLoadPresenter.getLoadedPageBodyFormat().toTaskId()
                if (loadingModel.isFinished) {
                    apdexTracker.stop(ConfluenceSessionApdexTracker.Task.VIEW_PAGE, taskId, apdexInfoMetaProvider.getMeta())
                } else {
                    apdexTracker.error(
                        ConfluenceSessionApdexTracker.Task.VIEW_PAGE,
                        taskId,
                        apdexInfoMetaProvider.getMeta(),
                        PageLoadingFailedThrowable(loadingModel.error)
                    )
                }
            }
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                disposable?.dispose()
                if (isTaskRunning) {
                    isTaskRunning = false
                    apdexTracker.cancel(ConfluenceSessionApdexTracker.Task.VIEW_PAGE)
                }
            }
        })
    }
}
