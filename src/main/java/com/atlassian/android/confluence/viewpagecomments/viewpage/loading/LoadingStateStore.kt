/*
 * Keeps page loading flags and turns each lifecycle event into a new LoadingModel for observers.
 * Each event updates private flags and then calls emit. Emit picks a state in this order: error
 * first, then unfetched body, then unrendered body. A normal load moves through FETCHING_BODY,
 * RENDERING_BODY and FINISHED as onLoadingStarted, onStartingBodyRender and onBodyRendered are
 * called.
 */
package com.atlassian.android.confluence.viewpagecomments.viewpage.loading

import com.atlassian.android.confluence.core.common.internal.store.BaseStore
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewCreationNotifier
import com.atlassian.android.confluence.viewpagecomments.comments.ui.LoadingStateObservable
import com.atlassian.android.confluence.viewpagecomments.viewpage.error.ViewPageFatalError
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

import io.reactivex.Observable

class LoadingStateStore : BaseStore<LoadingModel>(), ViewCreationNotifier.ConfigChangeListener, LoadingStateObservable {

    private var bodyFetched = false
    private var bodyRendered = false
    /**
     * Only onStartingBodyRender clears this. onLoadingStarted and onRefresh leave it set, so ERROR
     * stays until a body fetch succeeds.
     */
    private var error: ViewPageFatalError? = null

    private var isRefreshing = false
    private var isConfigChange = false

    init {
        onLoadingStarted()
    }

    override fun onConfigChange() {
        Sawyer.unsafe.v("LoadingStateStore", "onConfigChange() called")
        // canSendExperienceEvent then stays false until onLoadingStarted or onRefresh resets the
        // flag.
        isConfigChange = true
        emit()
    }

    fun onLoadingStarted() {
        bodyFetched = false
        bodyRendered = false
        isRefreshing = false
        isConfigChange = false
        emit()
    }

    /**
     * Marks the body as fetched but not rendered yet; the state moves to
     * [ViewPageLoadingState.RENDERING_BODY] unless an error is set.
     */
    fun onStartingBodyRender() {
        Sawyer.unsafe.v("LoadingStateStore", "onStartingBodyRender() called")
        error = null
        bodyFetched = true
        bodyRendered = false
        isRefreshing = false
        emit()
    }

    /** Marks that the full page has been rendered. */
    fun onBodyRendered() {
        Sawyer.unsafe.v("LoadingStateStore", "onBodyRendered() called")
        bodyRendered = true
        emit()
    }

    fun onFullscreenBodyError(e: ViewPageFatalError) {
        Sawyer.unsafe.v("LoadingStateStore", "onFullscreenBodyError() called with: e = [%s]", e)
        error = e
        isRefreshing = false
        emit()
    }

    fun onNonFullscreenError() {
        Sawyer.unsafe.v("LoadingStateStore", "onNonFullscreenError() called")
        isRefreshing = false
        emit()
    }

    /**
     * The body flags are kept, so a FINISHED page stays FINISHED while isRefreshing is true.
     */
    fun onRefresh() {
        Sawyer.unsafe.v("LoadingStateStore", "onRefresh() called")
        isRefreshing = true
        isConfigChange = false
        emit()
    }

    override fun onCommentsLoaded(): LoadingModel = emit()

    override fun streamLoadingState(): Observable<LoadingModel> {
        return stream()
    }

    override fun stream(): Observable<LoadingModel> {
        // Equal data-class models are dropped, so a repeated onBodyRendered call reaches no
        // subscriber.
        return super.stream().distinctUntilChanged()
    }

    private fun emit(): LoadingModel {
        // Example: onStartingBodyRender then onBodyRendered with no error gives FINISHED. A later
        // onFullscreenBodyError gives ERROR without clearing either body flag.
        val state = when {
            // Error state takes precedence over everything
            error != null -> LoadingModel(ViewPageLoadingState.ERROR, error, isRefreshing, isConfigChange)
            !bodyFetched -> LoadingModel(ViewPageLoadingState.FETCHING_BODY, null, isRefreshing, isConfigChange)
            !bodyRendered -> LoadingModel(ViewPageLoadingState.RENDERING_BODY, null, isRefreshing, isConfigChange)
            else -> LoadingModel(ViewPageLoadingState.FINISHED, null, isRefreshing, isConfigChange)
        }
        return setState(state)
    }
}
