/*
 * Blocking store whose reads return an Expirable state, and whose writes take an expiration.
 */
package com.atlassian.mobilekit.module.datakit

interface BlockingExpirableStore {
    fun <T> get(key: ExpirableKey<T>): Expirable<T>

    fun <T> put(key: ExpirableKey<T>, value: T, expiration: Expiration = Expiration.default)

    fun <T> remove(key: ExpirableKey<T>)
}
