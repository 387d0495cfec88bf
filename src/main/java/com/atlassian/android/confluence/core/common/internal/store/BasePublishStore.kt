/*
 * Base store that only pushes new states to current subscribers and keeps no latest value.
 */
package com.atlassian.android.confluence.core.common.internal.store

import com.atlassian.mobilekit.infrastructure.logging.Sawyer

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

private const val TAG = "BasePublishStore"

abstract class BasePublishStore<T : Any> : Store<T> {

    private val subject: PublishSubject<T> = PublishSubject.create<T>()

    /**
     * No value is retained, so a synchronous read always throws.
     */
    override fun get(): T {
        throw NotImplementedError("Get not supported when using a PublishSubject!")
    }

    /**
     * hide() stops callers from emitting into the subject.
     */
    override fun stream(): Observable<T> = subject.hide()

    /**
     * Logs the state, emits it, then returns it unchanged for chaining.
     */
    fun setState(newState: T): T {
        Sawyer.unsafe.v(TAG, "setState() called with: newState = [%s]", newState)

        return newState.apply {
            subject.onNext(this)
        }
    }
}
