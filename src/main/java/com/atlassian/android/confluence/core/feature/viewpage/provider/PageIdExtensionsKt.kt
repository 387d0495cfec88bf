/*
 * Chains work onto a Single that yields a page id. Each helper waits for the id, passes it to a
 * factory for an Observable, Single, Completable or Maybe, and applies the scheduler provider's
 * matching transformer to that inner stream. If the id Single fails, the factory is never called
 * and the error reaches the subscriber.
 */
@file:JvmName("PageIdExtensionsKt")

package com.atlassian.android.confluence.core.feature.viewpage.provider

import com.atlassian.android.confluence.core.common.helper.rx.SchedulerProvider

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

/**
 * The factory must be crossinline because it runs inside the flatMap lambda, not directly in this
 * inline body.
 */
inline fun <T : Any> Single<Long>.wrapObservable(
        crossinline observableFactory: (Long) -> Observable<T>,
        schedulerProvider: SchedulerProvider
): Observable<T> {
    // Schedulers are applied only to the stream built from the id; for example, an id of 42 calls
    // observableFactory(42).
    return flatMapObservable { pageId ->
        observableFactory(pageId).compose(schedulerProvider.applySchedulers())
    }
}

inline fun <T : Any> Single<Long>.wrapSingle(
        crossinline singleFactory: (Long) -> Single<T>,
        schedulerProvider: SchedulerProvider
): Single<T> {
    return flatMap { pageId ->
        singleFactory(pageId).compose(schedulerProvider.applySingleSchedulers())
    }
}

inline fun Single<Long>.wrapCompletable(
        crossinline completableFactory: (Long) -> Completable,
        schedulerProvider: SchedulerProvider
): Completable {
    return flatMapCompletable { pageId ->
        completableFactory(pageId).compose(schedulerProvider.applyCompletableSchedulers())
    }
}

inline fun <T : Any> Single<Long>.wrapMaybe(
        crossinline maybeFactory: (Long) -> Maybe<T>,
        schedulerProvider: SchedulerProvider
): Maybe<T> {
    return flatMapMaybe { pageId ->
        maybeFactory(pageId).compose(schedulerProvider.applyMaybeSchedulers())
    }
}
