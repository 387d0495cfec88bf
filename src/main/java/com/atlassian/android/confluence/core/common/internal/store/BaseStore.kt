/*
 * Base store holding the latest state in a BehaviorSubject, so get reads it and each new
 * subscriber receives it first.
 */
package com.atlassian.android.confluence.core.common.internal.store

import com.atlassian.mobilekit.infrastructure.logging.Sawyer

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

private const val TAG = "BaseStore"

abstract class BaseStore<T : Any> : Store<T> {

    private var subject: BehaviorSubject<T> = BehaviorSubject.create()

    constructor() : super()

    constructor(initialState: T) : this() {
        setState(initialState)
    }

    /**
     * Throws NullPointerException if no state was ever set, as after the no-argument constructor.
     */
    override fun get(): T = subject.value!!

    override fun stream(): Observable<T> {
        return subject
    }

    fun setState(newState: T): T {
        Sawyer.unsafe.v(TAG, "setState() called with: newState = [%s]", newState)

        return newState.apply {
            subject.onNext(this)
        }
    }
}
