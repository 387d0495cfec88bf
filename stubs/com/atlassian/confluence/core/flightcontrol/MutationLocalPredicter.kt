// Stand-in for FlightControl's MutationLocalPredicter, which is not served: the objects written to the cache
// before a mutation is sent, so that the screen shows its expected outcome at once.
package com.atlassian.confluence.core.flightcontrol

import com.atlassian.confluence.core.flightcontrol.normalizer.Normalizable

fun interface MutationLocalPredicter {
    suspend fun predict(): List<Normalizable?>
}
