/*
 * Bridges LiveData into RxJava by observing forever and detaching when the subscription is
 * disposed.
 */
package com.atlassian.android.confluence.core.common.util.rx

import androidx.lifecycle.LiveData
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

fun <T : Any> LiveData<T>.toObservable(): Observable<T> {
    // A PublishSubject replays nothing, so subscribers only get values delivered after they
    // subscribe.
    val publisher = PublishSubject.create<T>()
    val liveDataObserver = LiveDataObserver(publisher)

    observeForever(liveDataObserver)

    return publisher.doOnDispose { removeObserver(liveDataObserver) }
}
