/*
 * Lets callers fetch web resources as a Single without depending on Retrofit directly.
 */
package com.atlassian.android.confluence.core.feature.viewpage.fabric.data.network

import com.atlassian.android.confluence.core.feature.viewpage.macros.data.model.RestWebResourceRequest
import com.atlassian.android.confluence.core.feature.viewpage.macros.data.model.RestWebResourceResponse
import io.reactivex.Single

internal interface RestWebResourceClient {
    /**
     * The Single emits one response or an error.
     */
    fun getWebResources(content: RestWebResourceRequest): Single<RestWebResourceResponse>
}
