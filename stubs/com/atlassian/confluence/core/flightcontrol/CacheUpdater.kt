// Stand-in for FlightControl's CacheUpdater, which is not served: writes normalized objects to the local cache.
package com.atlassian.confluence.core.flightcontrol

import com.apollographql.apollo.api.Error
import com.atlassian.confluence.core.flightcontrol.normalizer.Normalizable

fun interface CacheUpdater {
    suspend fun updateCache(normalizedObjects: List<Normalizable>, errors: List<Error>)
}
