package com.atlassian.android.confluence.core.common.arch.rx

import android.annotation.SuppressLint
import com.atlassian.android.confluence.core.common.error.reportNonFatalError
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy

/*
 * Subscribes and reports any error as a non-fatal error.
 */
@SuppressLint("RxLeakedSubscription")
fun <T : Any> Observable<T>.subscribeByLoggingError(onNext: (T) -> Unit = { }): Disposable =
    subscribeBy(onError = { it.reportNonFatalError() }, onNext = onNext)

/*
 * Subscribes and reports any error as a non-fatal error.
 */
@SuppressLint("RxLeakedSubscription")
fun <T : Any> Single<T>.subscribeByLoggingError(onSuccess: (T) -> Unit = { }): Disposable =
    subscribeBy(onError = { it.reportNonFatalError() }, onSuccess = onSuccess)

/*
 * Subscribes and reports any error as a non-fatal error.
 */
@SuppressLint("RxLeakedSubscription")
fun Completable.subscribeByLoggingError(onComplete: () -> Unit = { }): Disposable =
    subscribeBy(onError = { it.reportNonFatalError() }, onComplete = onComplete)

/**
 * Several subscribers share one upstream subscription. It starts with the first subscriber and is
 * disposed when the last one leaves. Only completion or error reaches subscribers.
 */
fun Completable.share(): Completable = this.toObservable<Any>()
    .publish()
    .refCount()
    .ignoreElements()

/**
 * Allows to take the current Throwable and turn it into a [Completable.error] or, if an ignore
 * flag is given, a [Completable.complete]
 *
 * @param flag parameter that decides whether the Throwable will be wrapped in a
 * [Completable.complete] or a [Completable.error]
 */
fun Throwable.toCompletable(flag: Boolean): Completable =
    if (flag) Completable.complete() else Completable.error(this)
