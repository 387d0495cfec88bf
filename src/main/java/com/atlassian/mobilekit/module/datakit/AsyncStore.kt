/*
 * Suspending key-value store in which every operation returns a Result rather than throwing.
 */
package com.atlassian.mobilekit.module.datakit

import com.atlassian.mobilekit.model.Result

interface AsyncStore {
    suspend fun <T> getAsync(key: Key<T>): Result<T?>

    suspend fun <T> putAsync(key: Key<T>, value: T): Result<Unit>

    suspend fun <T> removeAsync(key: Key<T>): Result<Unit>
}
