/*
 * Turns a loading-state stream into show or hide calls and returns the Disposable, so the caller
 * owns the subscription's lifetime.
 */
package com.atlassian.android.confluence.core.feature.viewpage.body.ui.loading

import com.atlassian.android.confluence.viewpagecomments.viewpage.loading.LoadingStateStore
import io.reactivex.disposables.Disposable

interface BodyLoadingHandler {
    fun observeLoadingState(loadingStateStore: LoadingStateStore, showLoading: (Boolean) -> Unit): Disposable
}
