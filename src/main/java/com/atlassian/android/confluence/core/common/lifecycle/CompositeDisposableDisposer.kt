/*
 * Holds two RxJava composite disposables: the on-detach one can be cleared and refilled, while
 * dispose() ends both at final teardown.
 */
package com.atlassian.android.confluence.core.common.lifecycle

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import io.reactivex.disposables.CompositeDisposable

private const val TAG = "CompositeDisposableDisposer"

open class CompositeDisposableDisposer(
    val onDetachCompositeDisposable: CompositeDisposable = CompositeDisposable(),
    val onDestroyCompositeDisposable: CompositeDisposable = CompositeDisposable()
) {

    fun clearOnDetachDisposables() {
        Sawyer.safe.v(TAG, "Clearing disposable")
        // clear() disposes the held subscriptions but keeps the container usable for later
        // additions.
        onDetachCompositeDisposable.clear()
    }

    fun dispose() {
        Sawyer.safe.v(TAG, "Disposing disposables")
        onDetachCompositeDisposable.dispose()
        onDestroyCompositeDisposable.dispose()
    }
}
