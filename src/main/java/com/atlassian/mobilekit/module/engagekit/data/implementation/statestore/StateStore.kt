/*
 * Exposes a state as an Observable stream and changes it through receiver-style transform
 * functions.
 */
package com.atlassian.mobilekit.module.engagekit.data.implementation.statestore

import rx.Observable

interface StateStore<T> {
    val observable: Observable<T>
    fun modify(transform: T.() -> T)
}
