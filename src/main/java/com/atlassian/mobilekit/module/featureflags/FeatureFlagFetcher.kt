/*
 * Contract for one flag request: metadata in, Success or Error result out.
 */
package com.atlassian.mobilekit.module.featureflags

import com.atlassian.mobilekit.model.Result

internal interface FeatureFlagFetcher {

    fun fetch(metadata: FetcherMetadata): Result<FetcherResponse>
}
