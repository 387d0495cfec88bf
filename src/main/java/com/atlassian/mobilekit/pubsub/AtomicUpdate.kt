/*
 * Serialises read-modify-write updates of a volatile value under the instance lock.
 */
package com.atlassian.mobilekit.pubsub

internal class AtomicUpdate<T> {
    @Volatile
    var value: T? = null
        private set
    @Synchronized
    fun update(block: (T?) -> T) {
        value = block(value)
    }
}
