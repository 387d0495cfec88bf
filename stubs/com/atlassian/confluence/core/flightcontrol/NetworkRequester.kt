// Stand-in for FlightControl's NetworkRequester, which is not served: fetches one answer from the network. The
// cached objects that could not be projected are handed in, so that a requester may ask for them.
package com.atlassian.confluence.core.flightcontrol

import com.atlassian.confluence.core.flightcontrol.normalizer.Normalizable

fun interface NetworkRequester<T> {
    suspend fun requestFromNetwork(incompleteProjections: List<Normalizable>): NetworkResponse<T>
}
