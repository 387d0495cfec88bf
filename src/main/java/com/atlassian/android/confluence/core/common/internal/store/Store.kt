/*
 * Contract pairing a synchronous read with an Observable of state updates.
 */
package com.atlassian.android.confluence.core.common.internal.store

import io.reactivex.Observable

interface Store<T> {
    fun get(): T

    fun stream(): Observable<T>
}
