/*
 * Creates one instance lazily from the argument of the first successful call; later calls get that
 * instance whatever argument they pass.
 */
package com.atlassian.mobilekit.fabric.common

open class SingletonHolder<out T, in A>(creator: (A) -> T) {
    private var creator: ((A) -> T)? = creator

    @Volatile
    private var instance: T? = null

    fun getInstance(arg: A): T {
        val existing = instance
        if (existing != null) {
            return existing
        }

        return synchronized(this) {
            val created = instance
            if (created != null) {
                created
            } else {
                // Dropping the creator frees what it captures; if the creator throws, nothing is
                // stored and the next call retries.
                val newInstance = creator!!(arg)
                instance = newInstance
                creator = null
                newInstance
            }
        }
    }
}
