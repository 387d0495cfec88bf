/*
 * Maps each emitted loading model to a Boolean and passes it to the callback, and a stream error
 * is handled by the logging subscribe helper.
 */
package com.atlassian.android.confluence.core.feature.viewpage.body.ui.loading

import com.atlassian.android.confluence.core.common.arch.rx.subscribeByLoggingError
import com.atlassian.android.confluence.viewpagecomments.viewpage.loading.LoadingModel
import com.atlassian.android.confluence.viewpagecomments.viewpage.loading.LoadingStateStore
import com.atlassian.android.confluence.viewpagecomments.viewpage.loading.ViewPageLoadingState
import io.reactivex.disposables.Disposable

class DefaultBodyLoadingHandler : BodyLoadingHandler {
    override fun observeLoadingState(loadingStateStore: LoadingStateStore, showLoading: (Boolean) -> Unit): Disposable =
        loadingStateStore.stream()
            .map(::shouldShowLoading)
            .doOnNext { showLoading(it) }
            .subscribeByLoggingError()

    /**
     * True only while the state is FETCHING_BODY, and every other state hides the placeholder.
     */
    private fun shouldShowLoading(loadingModel: LoadingModel) = loadingModel.loadingState() == ViewPageLoadingState.FETCHING_BODY
}
