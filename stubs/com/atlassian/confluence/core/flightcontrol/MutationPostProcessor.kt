// Stand-in for FlightControl's MutationPostProcessor, which is not served: the objects written to the cache once
// a mutation's result is known (e.g. to undo a prediction after a failure).
package com.atlassian.confluence.core.flightcontrol

import com.atlassian.confluence.core.flightcontrol.normalizer.Normalizable

fun interface MutationPostProcessor<T> {
    suspend fun postProcess(result: OperationResult<T>): List<Normalizable?>
}
