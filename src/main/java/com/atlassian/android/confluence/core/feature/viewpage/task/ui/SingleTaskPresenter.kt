/*
 * Collects rapid changes to one task, sends only the settled change to the server, and reports the
 * outcome. taskChanged pushes the task and its failure callback into a relay. The pipeline set up
 * in init debounces them, switches to the main scheduler and calls updateTask, which fires the
 * network request. On success, the page load presenter is told that a task was modified. On
 * failure, the callback from the last change is run.
 */
package com.atlassian.android.confluence.core.feature.viewpage.task.ui

import com.atlassian.android.confluence.core.common.error.ErrorDispatcher
import com.atlassian.android.confluence.core.common.util.rx.CompositeDisposables
import com.atlassian.android.confluence.core.common.util.rx.subscribeWithErrorHandling
import com.atlassian.android.confluence.core.di.rx.qualifier.Main
import com.atlassian.android.confluence.core.feature.viewpage.ViewPageNetworkProvider
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewCreationNotifier
import com.atlassian.android.confluence.core.feature.viewpage.page_load.PageLoadPresenter
import com.atlassian.android.confluence.core.feature.viewpage.task.provider.model.Task
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Scheduler
import io.reactivex.rxkotlin.plusAssign

import java.util.concurrent.TimeUnit

class SingleTaskPresenter(
    private val networkProvider: ViewPageNetworkProvider,
    private val compositeDisposables: CompositeDisposables,
    private val errorDispatcher: ErrorDispatcher,
    @Main private val mainScheduler: Scheduler,
    private val pageLoadPresenter: PageLoadPresenter,
    private val updateTaskRequests: PublishRelay<Pair<Task, () -> Unit>> = PublishRelay.create()
) : TaskPresenter, ViewCreationNotifier.ViewCreationListener {

    override fun onViewCreated(afterNotBeingRetained: Boolean) {
        init()
    }

    /**
     * This must run before taskChanged, because a publish relay with no subscriber drops what it
     * receives. For example, if a task is checked at 0 ms and unchecked at 200 ms, only the
     * unchecked Task and its callback go out, at about 700 ms.
     */
    fun init() {
        // Only the last change within 500 ms is sent to the server
        compositeDisposables.onDestroy += updateTaskRequests
            .debounce(TASK_UPDATE_DELAY, TimeUnit.MILLISECONDS)
            .observeOn(mainScheduler)
            .subscribeWithErrorHandling(errorDispatcher) { updateTask(it.first, it.second) }
    }

    override fun taskChanged(task: Task, onTaskUpdateFailed: () -> Unit) =
        updateTaskRequests.accept(task to onTaskUpdateFailed)

    private fun updateTask(task: Task, onTaskUpdateFailed: () -> Unit) {
        compositeDisposables.onDestroy += networkProvider.updateTask(task).subscribeWithErrorHandling(
            errorDispatcher,
            { errorAction ->
                onTaskUpdateFailed()
                errorAction
            },
            { pageLoadPresenter.onTaskModified() }
        )
    }
}
