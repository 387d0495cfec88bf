// Stand-in for FlightControl's ResponseNormalizer, which is not served: turns a network response into the
// Normalizable objects that the cache stores.
package com.atlassian.confluence.core.flightcontrol.normalizer

fun interface ResponseNormalizer<T> {
    suspend fun normalize(response: T, parentInfo: String, index: Int): List<Normalizable>
}
