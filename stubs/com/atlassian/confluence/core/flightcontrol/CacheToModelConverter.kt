// Stand-in for FlightControl's CacheToModelConverter, which is not served: projects cached data (C) into the
// model (M) that the app shows.
package com.atlassian.confluence.core.flightcontrol

interface CacheToModelConverter<C, M> {
    suspend fun convert(cacheData: C): ProjectionResult<M>
}
