// Stand-in for FlightControl's PagingNetworkRequester, which is not served: fetches the page that the load
// parameters name, with the cursors that follow it.
package com.atlassian.confluence.core.flightcontrol.paging

import com.atlassian.confluence.core.flightcontrol.NetworkResponse

fun interface PagingNetworkRequester<T> {
    suspend fun requestPageFromNetwork(loadParams: LoadParams): NetworkResponse<CursorUpdates<T>>
}
