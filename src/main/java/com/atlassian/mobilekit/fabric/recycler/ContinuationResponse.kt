package com.atlassian.mobilekit.fabric.recycler

/**
 * The ContinuationDataSource response
 *
 * @param continuationKey The token to keep track of further paged loading
 * @param data The data loaded from the data source given the last continuationKey. It will be an empty collection if no more data was available
 */
data class ContinuationResponse<ITEM>(
    val continuationKey: String?,
    val data: List<ITEM>
)
