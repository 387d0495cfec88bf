package com.atlassian.android.confluence.viewpagecomments.comments.ui

import com.atlassian.android.confluence.viewpagecomments.viewpage.loading.LoadingModel

import io.reactivex.Observable

/**
 * Exposes loading state as an RxJava stream of LoadingModel values.
 */
interface LoadingStateObservable {
    fun streamLoadingState(): Observable<LoadingModel>

    /**
     * Tells the page that its comments have loaded; returns the loading state that follows.
     */
    fun onCommentsLoaded(): LoadingModel
}
