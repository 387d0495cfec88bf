/*
 * Implements the engagement remote service over Retrofit. The API proxy is built once from the
 * given builder, with the configured host as base URL. Every request sends the configured site id,
 * product and schema. Fetching runs the raw REST call and then the mapper extensions, while start
 * and stop report only success or failure.
 */
package com.atlassian.mobilekit.module.engagekit.remote.retrofit

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.model.Result
import com.atlassian.mobilekit.module.engagekit.remote.EngagementMessage
import com.atlassian.mobilekit.module.engagekit.remote.EngagementPlatformRemoteService
import com.atlassian.mobilekit.module.engagekit.remote.EngagementRemoteServiceConfig

import retrofit2.Retrofit

/**
 * Retrofit based implementation of [EngagementPlatformRemoteService]
 */
internal class EngagementRetrofitService(
    private val config: EngagementRemoteServiceConfig,
    retrofitBuilder: Retrofit.Builder
) : EngagementPlatformRemoteService {

    /**
     * Built during construction, so the host is fixed for the lifetime of this instance.
     */
    private val engagementPlatformAPI: EngagementPlatformAPI = retrofitBuilder
        .baseUrl(config.host.toString())
        .build()
        .create(EngagementPlatformAPI::class.java)

    override suspend fun fetchMessages(): Result<List<EngagementMessage>> {
        return fetchRestMessages().toCloudObject()
    }

    /**
     * Returns the unmapped REST models; fetchMessages adds the conversion step on top.
     */
    internal suspend fun fetchRestMessages(): Result<List<RetrofitResponse.RestEngagementMessage>> {
        // Goes through the unsafe logger because it includes the host and site id.
        Sawyer.unsafe.i(
            "EngagementRetrofitService",
            "\nEngagekit: fetching messages for:" +
                "\n url: ${config.host} " +
                "\n siteId: ${config.siteId}" +
                "\n product: ${config.product}" +
                "\n schema: ${config.schema}\n"
        )
        // The literal "mobile" is sent in the third argument position on every fetch.
        return engagementPlatformAPI.fetchMessages(config.siteId, config.product, "mobile", config.schema).enqueue()
    }

    /**
     * Any response body is ignored; only the HTTP status decides success.
     */
    override suspend fun startMessage(messageId: String): Result<Unit> {
        return engagementPlatformAPI.startMessage(config.siteId, messageId, config.product, config.schema).enqueueUnit()
    }

    override suspend fun stopMessage(messageId: String): Result<Unit> {
        return engagementPlatformAPI.stopMessage(config.siteId, messageId, config.product, config.schema).enqueueUnit()
    }
}
