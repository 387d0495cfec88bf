package com.atlassian.android.confluence.core.common.util.rx

import com.atlassian.android.confluence.core.common.error.ErrorAction
import com.atlassian.android.confluence.core.common.error.ErrorDispatcher
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.disposables.Disposable

/**
 * Call style taking the source as first argument, for callers that do not use the extension
 * functions of RxErrorUtils.kt. Each call behaves like the matching extension: errors are logged
 * with the subscribing call site and dispatched as the action that onError returns.
 */
object RxErrorUtils {

    @JvmStatic
    @JvmOverloads
    fun <T> subscribeWithErrorHandling(
        single: Single<T>,
        errorDispatcher: ErrorDispatcher,
        onError: (ErrorAction) -> ErrorAction = { action -> action },
        onSuccess: (T) -> Unit = {}
    ): Disposable = single.subscribeWithErrorHandling(errorDispatcher, onError, onSuccess)

    @JvmStatic
    @JvmOverloads
    fun subscribeWithErrorHandling(
        completable: Completable,
        errorDispatcher: ErrorDispatcher,
        onError: (ErrorAction) -> ErrorAction = { action -> action },
        onComplete: () -> Unit = {}
    ): Disposable = completable.subscribeWithErrorHandling(errorDispatcher, onError, onComplete)

    @JvmStatic
    @JvmOverloads
    fun <T> subscribeWithErrorHandling(
        maybe: Maybe<T>,
        errorDispatcher: ErrorDispatcher,
        onError: (ErrorAction) -> ErrorAction = { action -> action },
        onComplete: () -> Unit = {},
        onSuccess: (T) -> Unit = {}
    ): Disposable = maybe.subscribeWithErrorHandling(errorDispatcher, onError, onComplete, onSuccess)
}
