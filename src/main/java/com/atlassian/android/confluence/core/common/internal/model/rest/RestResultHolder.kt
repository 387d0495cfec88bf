/*
 * Wraps a list of results with its paging start, limit, size and optional total count.
 */
package com.atlassian.android.confluence.core.common.internal.model.rest

data class RestResultHolder<out T>(
    val results: List<T>,
    val start: Int,
    val limit: Int,
    val size: Int,
    val totalSize: Int?
) {
    /**
     * Returns a new holder with only start and limit replaced; for example, (25, 25) on a start-0
     * holder keeps results, size and totalSize.
     */
    fun withParameters(
        newStart: Int,
        newLimit: Int
    ): RestResultHolder<T> {
        return RestResultHolder(
            results = results,
            start = newStart,
            limit = newLimit,
            size = this.size,
            totalSize = this.totalSize
        )
    }
}
