/*
 * Rx extension functions that subscribe to or tap Completable, Maybe, Single, Observable and
 * Flowable streams and route any error to an ErrorDispatcher. Each error becomes
 * ErrorAction.default, which the caller's onError transform may adjust or replace before dispatch;
 * by default the transform returns the action unchanged. The subscribe variants capture a
 * CallSiteThrowable when subscription is set up and record a breadcrumb with its stack before
 * dispatching. The doActionOnError variants only dispatch as a side effect and return the stream,
 * so the error still reaches downstream subscribers.
 */
package com.atlassian.android.confluence.core.common.util.rx

import android.annotation.SuppressLint
import com.atlassian.android.confluence.core.common.error.CallSiteThrowable
import com.atlassian.android.confluence.core.common.error.ErrorAction
import com.atlassian.android.confluence.core.common.error.ErrorDispatcher
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable

/**
 * Same dispatch path as the stream helpers, for a throwable caught outside Rx; no breadcrumb is
 * recorded here.
 */
fun useErrorAction(
  errorDispatcher: ErrorDispatcher,
  t: Throwable,
  onError: (ErrorAction) -> ErrorAction = { action -> action }
) {
  errorDispatcher.dispatchError(onError(ErrorAction.default(t)))
}

@JvmOverloads
@SuppressLint("RxLeakedSubscription")
fun Completable.subscribeWithErrorHandling(
  errorDispatcher: ErrorDispatcher,
  onError: (ErrorAction) -> ErrorAction = { action -> action },
  onComplete: () -> Unit = {}
): Disposable {
  // Built before subscribe runs, so its stack trace holds the code that subscribed rather than
  // wherever the error is later delivered.
  val callSiteError = CallSiteThrowable()

  // The breadcrumb is recorded before onError and dispatchError run, so it is kept even if either
  // of them throws.
  return subscribe({ onComplete() }) { throwable ->
    logCallSiteErrorBreadcrumb(throwable, callSiteError)
    errorDispatcher.dispatchError(onError(ErrorAction.default(throwable)))
  }
}

@SuppressLint("RxLeakedSubscription")
fun <T> Maybe<T>.subscribeWithErrorHandling(
  errorDispatcher: ErrorDispatcher,
  onError: (ErrorAction) -> ErrorAction = { action -> action },
  onComplete: () -> Unit = {},
  onSuccess: (T) -> Unit = {}
): Disposable {
  val callSiteError = CallSiteThrowable()

  // A Maybe ends in exactly one of success, error or empty completion; onComplete runs only when
  // it completes without a value.
  return subscribe({ onSuccess(it) }, { throwable ->
    logCallSiteErrorBreadcrumb(throwable, callSiteError)
    errorDispatcher.dispatchError(onError(ErrorAction.default(throwable)))
  }, { onComplete() })
}

@SuppressLint("RxLeakedSubscription")
fun <T> Single<T>.subscribeWithErrorHandling(
  errorDispatcher: ErrorDispatcher,
  onError: (ErrorAction) -> ErrorAction = { action -> action },
  onSuccess: (T) -> Unit = {}
): Disposable {
  val callSiteError = CallSiteThrowable()

  // A Single has no completion callback: it ends in either onSuccess or the error handler.
  return subscribe({ onSuccess(it) }, { throwable ->
    logCallSiteErrorBreadcrumb(throwable, callSiteError)
    errorDispatcher.dispatchError(onError(ErrorAction.default(throwable)))
  })
}

@SuppressLint("RxLeakedSubscription")
fun <T> Observable<T>.subscribeWithErrorHandling(
  errorDispatcher: ErrorDispatcher,
  onError: (ErrorAction) -> ErrorAction = { action -> action },
  onComplete: () -> Unit = {},
  onNext: (T) -> Unit = {}
): Disposable {
  val callSiteError = CallSiteThrowable()

  return subscribe({ onNext(it) }, { throwable ->
    logCallSiteErrorBreadcrumb(throwable, callSiteError)
    errorDispatcher.dispatchError(onError(ErrorAction.default(throwable)))
  }, { onComplete() })
}

@SuppressLint("RxLeakedSubscription")
fun <T> Flowable<T>.subscribeWithErrorHandling(
  errorDispatcher: ErrorDispatcher,
  onError: (ErrorAction) -> ErrorAction = { action -> action },
  onComplete: () -> Unit = {},
  onNext: (T) -> Unit = {}
): Disposable {
  val callSiteError = CallSiteThrowable()

  return subscribe({ onNext(it) }, { throwable ->
    logCallSiteErrorBreadcrumb(throwable, callSiteError)
    errorDispatcher.dispatchError(onError(ErrorAction.default(throwable)))
  }, { onComplete() })
}

/**
 * Stores the error's class name in the message and the subscription-time stack under the
 * "callSite" key.
 */
private fun logCallSiteErrorBreadcrumb(subscriptionThrowable: Throwable, callSiteError: CallSiteThrowable) {
  Sawyer.safe.recordBreadcrumb(
    "subscribeWithErrorHandling: ${subscriptionThrowable.javaClass.name}",
    mapOf("callSite" to callSiteError.stackTraceString)
  )
}

fun <T> Observable<T>.doActionOnError(
  errorDispatcher: ErrorDispatcher,
  onError: (ErrorAction) -> ErrorAction = { action -> action }
): Observable<T> {
  // doOnError does not consume the error, so a subscriber that also dispatches would send the same
  // error twice.
  return this.doOnError {
    errorDispatcher.dispatchError(onError(ErrorAction.default(it)))
  }
}

fun <T> Flowable<T>.doActionOnError(
  errorDispatcher: ErrorDispatcher,
  onError: (ErrorAction) -> ErrorAction = { action -> action }
): Flowable<T> {
  // Same behaviour as the Observable variant.
  return this.doOnError {
    errorDispatcher.dispatchError(onError(ErrorAction.default(it)))
  }
}
