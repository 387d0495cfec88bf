// Stand-in for FlightControl (com.atlassian.confluence.core.flightcontrol), which is not served: hands out
// builders that run network requests into the local cache and read models back from it.
package com.atlassian.confluence.core.flightcontrol

import com.atlassian.confluence.core.flightcontrol.builder.FlightBuilder

interface FlightControl {
    /**
     * M is the model type, C the cached type that it is projected from.
     */
    fun <M, C> builder(): FlightBuilder<M, C>
}
