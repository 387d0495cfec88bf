// Stand-in for FlightControl's CacheObserver, which is not served: a stream of the cached data, null while the
// cache holds none.
package com.atlassian.confluence.core.flightcontrol

import kotlinx.coroutines.flow.Flow

interface CacheObserver<T> {
    fun observeCacheChanges(): Flow<T?>
}
