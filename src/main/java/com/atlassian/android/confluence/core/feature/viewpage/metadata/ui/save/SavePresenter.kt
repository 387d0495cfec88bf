/*
 * Applies the same optimistic, debounced pattern to saving a page. onSaveRequested stores the new
 * saved state, logs a UI event and queues the request. After 500 ms of quiet and a repeat check,
 * the save or unsave endpoint is called, and the stored state is reverted on failure. The view
 * follows the metadata store's stream and is redrawn from its current value on a config change.
 */
package com.atlassian.android.confluence.core.feature.viewpage.metadata.ui.save

import com.atlassian.android.confluence.core.common.arch.rx.subscribeByLoggingError
import com.atlassian.android.confluence.core.common.error.ErrorDispatcher
import com.atlassian.android.confluence.core.common.helper.rx.SchedulerProvider
import com.atlassian.android.confluence.core.common.util.rx.CompositeDisposables
import com.atlassian.android.confluence.core.common.util.rx.subscribeWithErrorHandling
import com.atlassian.android.confluence.core.feature.viewpage.ViewPageNetworkProvider
import com.atlassian.android.confluence.core.feature.viewpage.analytics.ViewPageAnalytics
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewCreationNotifier
import com.atlassian.android.confluence.viewpagecomments.viewpage.metadata.MetadataStore
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class SavePresenter(
    private val view: SaveView,
    private val metadataStore: MetadataStore,
    private val networkProvider: ViewPageNetworkProvider,
    private val analytics: ViewPageAnalytics,
    private val errorDispatcher: ErrorDispatcher,
    override val ioScheduler: Scheduler,
    override val mainScheduler: Scheduler,
    private val compositeDisposables: CompositeDisposables
) : ViewCreationNotifier.ViewCreationListener, ViewCreationNotifier.ConfigChangeListener, SchedulerProvider {

    private val saveRequests = PublishSubject.create<SaveRequest>()

    @Volatile
    private var lastSentRequest: SaveRequest? = null

    /**
     * This must run before any save request, because saveRequests is only subscribed here and a
     * PublishSubject keeps no history, so earlier taps are lost.
     */
    override fun onViewCreated(afterNotBeingRetained: Boolean) {
        lastSentRequest = null
        compositeDisposables.onDestroy += saveRequests
            .debounce(DEBOUNCE_MS, TimeUnit.MILLISECONDS)
            .observeOn(mainScheduler)
            .filter { it != lastSentRequest }
            .subscribeByLoggingError(this::requestSave)

        compositeDisposables.onDestroy += metadataStore.stream()
            .subscribeWithErrorHandling(errorDispatcher) { view.showAsSaved(it.isSaved) }
    }

    override fun onConfigChange() {
        // Reads the store's current value directly instead of waiting for the stream to emit
        // again.
        view.showAsSaved(metadataStore.get().isSaved)
    }

    fun onSaveRequested(saveRequest: SaveRequest) {
        // The exhaustive when makes any new SaveRequest value fail to compile here until it is
        // mapped.
        val isStarredRequest = when (saveRequest) {
            SaveRequest.REQUESTING_SAVE -> true
            SaveRequest.REQUESTING_UNSAVE -> false
        }

        setIsSaved(isStarredRequest)

        analytics.logPageStarredUiEvent(isStarredRequest)
        saveRequests.onNext(saveRequest)
    }

    internal fun requestSave(saveRequest: SaveRequest) {
        val request = when (saveRequest) {
            SaveRequest.REQUESTING_SAVE -> networkProvider.save()
            SaveRequest.REQUESTING_UNSAVE -> networkProvider.unsave()
        }
        lastSentRequest = saveRequest

        compositeDisposables.onDestroy += request
            .subscribeWithErrorHandling(errorDispatcher, { action ->
                // Roll back the optimistic saved state
                lastSentRequest = null
                setIsSaved(saveRequest != SaveRequest.REQUESTING_SAVE)
                action
            })
    }

    private fun setIsSaved(isSaved: Boolean) {
        // Errors from the local write are only logged, whereas the like flow sends them to
        // errorDispatcher.
        compositeDisposables.onDestroy += networkProvider
            .setIsSaved(isSaved)
            .compose(applyCompletableSchedulers())
            .subscribeByLoggingError()
    }

    interface SaveView {
        fun showAsSaved(isSaved: Boolean?)
    }

    enum class SaveRequest {
        REQUESTING_SAVE, REQUESTING_UNSAVE
    }

    companion object {
        private const val DEBOUNCE_MS: Long = 500
    }
}
