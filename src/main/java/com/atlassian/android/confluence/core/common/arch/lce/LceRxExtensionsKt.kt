/*
 * Subscribes RxJava streams of Lce values and writes each emission into an LceStore, by default
 * through setState. Stream errors go through propagateError, which reports them unless they are
 * network errors. It then runs a handler that by default maps the throwable to Lce.Error and
 * applies that to the store.
 */
package com.atlassian.android.confluence.core.common.arch.lce

import android.annotation.SuppressLint

import com.atlassian.android.confluence.core.common.error.extension.isNetworkError
import com.atlassian.android.confluence.core.common.error.reportNonFatalError

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.exceptions.CompositeException
import io.reactivex.exceptions.Exceptions
import io.reactivex.plugins.RxJavaPlugins

/**
 * Automatically subscribes to this single observable and applies the resulting LCE state to your
 * store.
 */
@SuppressLint("RxLeakedSubscription")
fun <T : Any> Single<Lce<T>>.subscribeLce(
    store: LceStore<T>,
    onSuccess: (Lce<T>) -> Unit = { store.setState(it) },
    mapOnError: (Throwable) -> Lce<T> = { Lce.Error(it) },
    onError: (Throwable) -> Unit = {
        propagateError(it) {
            // The mapped error state goes through onSuccess, so a custom onSuccess also receives
            // error states.
            onSuccess(mapOnError(it))
        }
    }
): Disposable = this.subscribe({ onSuccess(it) }, { onError(it) })

/**
 * Same contract as the Single overload, applied to every Observable emission.
 */
@SuppressLint("RxLeakedSubscription")
fun <T : Any> Observable<Lce<T>>.subscribeLce(
    store: LceStore<T>,
    onSuccess: (Lce<T>) -> Unit = { store.setState(it) },
    mapOnError: (Throwable) -> Lce<T> = { Lce.Error(it) },
    onError: (Throwable) -> Unit = {
        propagateError(it) {
            onSuccess(mapOnError(it))
        }
    }
): Disposable = this.subscribe({ onSuccess(it) }, { onError(it) })

/**
 * Same contract as the Single overload, applied to every Flowable emission.
 */
@SuppressLint("RxLeakedSubscription")
fun <T : Any> Flowable<Lce<T>>.subscribeLce(
    store: LceStore<T>,
    onSuccess: (Lce<T>) -> Unit = { store.setState(it) },
    mapOnError: (Throwable) -> Lce<T> = { Lce.Error(it) },
    onError: (Throwable) -> Unit = {
        propagateError(it) {
            onSuccess(mapOnError(it))
        }
    }
): Disposable = this.subscribe({ onSuccess(it) }, { onError(it) })

/**
 * A Completable emits no value, so success only calls onComplete, and the mapped error goes
 * straight to store.setState instead of through a success callback.
 */
@SuppressLint("RxLeakedSubscription")
fun <T : Any> Completable.subscribeLce(
    store: LceStore<T>,
    onComplete: () -> Unit = { },
    mapOnError: (Throwable) -> Lce<T> = { Lce.Error(it) },
    onError: (Throwable) -> Unit = { propagateError(it) { store.setState(mapOnError(it)) } }
): Disposable = this.subscribe({ onComplete() }, { onError(it) })

fun propagateError(outerException: Throwable, handleError: () -> Unit = {}) {
    if (shouldLogError(outerException)) {
        reportNonFatalError(outerException)
    }

    // A handler that throws must not crash the subscriber's error callback, so its failure is
    // reported and redirected.
    try {
        handleError()
    } catch (e: Exception) {
        reportNonFatalError(e)
        Exceptions.throwIfFatal(e)
        // CompositeException carries both the handler's failure and the original stream error to
        // the global RxJava error handler.
        RxJavaPlugins.onError(CompositeException(e, outerException))
    }
}

/**
 * Network errors are not reported, and every other throwable is.
 */
fun shouldLogError(throwable: Throwable) = !throwable.isNetworkError()
