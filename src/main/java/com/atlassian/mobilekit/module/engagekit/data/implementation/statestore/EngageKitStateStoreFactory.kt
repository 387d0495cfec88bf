/*
 * Creates a StateStore whose state lives in a BehaviorSubject: subscribers first get the current
 * state, then only states that differ from the previous one, compared by diff when given,
 * otherwise by equals.
 */
package com.atlassian.mobilekit.module.engagekit.data.implementation.statestore

import com.atlassian.mobilekit.module.engagekit.data.implementation.ConcreteStateStore
import java.util.concurrent.Executors
import rx.functions.Func2
import rx.subjects.BehaviorSubject

class EngageKitStateStoreFactory {
    companion object {
        fun <T> create(initialValue: T, diff: ((a: T, b: T) -> Boolean)?): StateStore<T> {
            val subject = BehaviorSubject.create(initialValue)
            val observable = diff?.let { p1 ->
                subject.distinctUntilChanged(Func2<T, T, Boolean> { a, b ->
                    p1(a, b)
                })
            } ?: subject.distinctUntilChanged()

            return ConcreteStateStore(
                observable = observable,
                modifyClosure = { subject.onNext(it(subject.value)) },
                executorService = Executors.newSingleThreadExecutor()
            )
        }
    }
}
