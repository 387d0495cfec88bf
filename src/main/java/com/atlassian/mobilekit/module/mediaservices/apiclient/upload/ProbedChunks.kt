/*
 * Wraps the server's per-chunk existence answers, keyed by string, and flattens them into a
 * key-to-boolean map.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.upload

internal data class ProbedChunks(val results: Map<String, ProbedChunk>) {

    fun asBooleanMap(): Map<String, Boolean> = results.mapValues { it.value.exists }

    data class ProbedChunk(
        val exists: Boolean
    )
}
