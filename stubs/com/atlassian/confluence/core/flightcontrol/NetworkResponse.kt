// Stand-in for FlightControl's NetworkResponse, which is not served: the data and the GraphQL errors of one
// network answer, and the conversion from an Apollo 2 Response.
package com.atlassian.confluence.core.flightcontrol

import com.apollographql.apollo.api.Error
import com.apollographql.apollo.api.Response

data class NetworkResponse<T>(
    val data: T?,
    val errors: List<Error>
)

fun <T> Response<T>.toNetworkResponse(): NetworkResponse<T> = NetworkResponse(data, errors.orEmpty())
