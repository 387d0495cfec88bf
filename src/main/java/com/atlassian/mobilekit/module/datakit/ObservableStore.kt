/*
 * Exposes a key's value as a Flow of nullable values for non-null types.
 */
package com.atlassian.mobilekit.module.datakit

import kotlinx.coroutines.flow.Flow

interface ObservableStore {
    fun <T : Any> observe(key: Key<T>): Flow<T?>
}
