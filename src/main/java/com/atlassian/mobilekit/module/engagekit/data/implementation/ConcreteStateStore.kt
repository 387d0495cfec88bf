/*
 * Applies state changes asynchronously by handing each modifier to the backing closure on an
 * executor, one at a time under a lock.
 */
package com.atlassian.mobilekit.module.engagekit.data.implementation

import com.atlassian.mobilekit.module.engagekit.data.implementation.statestore.StateStore
import rx.Observable
import java.util.concurrent.ExecutorService

class ConcreteStateStore<T>(
    override val observable: Observable<T>,
    private val modifyClosure: (T.() -> T) -> Unit,
    private val executorService: ExecutorService
) : StateStore<T> {
    /**
     * Unit is a single shared object, so all store instances lock on it.
     */
    private val lock = Unit

    override fun modify(f: (T) -> T) {
        executorService.submit {
            synchronized(lock) {
                modifyClosure(f)
            }
        }
    }
}
