package com.atlassian.mobilekit.fabric.recycler

/**
 * Data source interface that will be fetched using the continuation token approach.
 */
interface ContinuationDataSource<ITEM> {

    /**
     * Loads data given the token that the ContinuationDataList provides, that is started with a null token.
     *
     * If the response's continuationKey will be used in the next invocation to [load].
     * If the continuation key is null then *all* items have been loaded and [load] won't be called again.
     *
     * This method is only called from a background thread.
     *
     * @param continuationToken The token to be used for loading the next batch of data.
     */
    suspend fun load(continuationToken: String?): ContinuationResponse<ITEM>
}
