/*
 * Implements ShareService on top of a Retrofit client for the share service, which is built once
 * per instance from the CloudConfig's HTTP client. The secondary constructors only assemble that
 * CloudConfig. submitShare maps the caller's request into the wire request. getConfig fetches
 * settings for this product and cloud id. Both methods rethrow any failure as ShareException.
 */
package com.atlassian.mobilekit.elements.share.service

import com.atlassian.mobilekit.elements.share.Recipient
import com.atlassian.mobilekit.fabric.common.BaseUrl
import com.atlassian.mobilekit.fabric.common.CloudConfig
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.await

internal class DefaultShareService(
    private val cloudConfig: CloudConfig,
    private val productId: String
) : ShareService {

    /**
     * Built eagerly at construction, so both calls share one client, with its base URL from
     * createServiceBaseUrl called with "share".
     */
    private val retrofitShareService: RetrofitShareService = Retrofit.Builder()
        .client(cloudConfig.okHttpClient)
        .baseUrl(cloudConfig.baseUrl.createServiceBaseUrl("share"))
        .addConverterFactory(GsonConverterFactory.create())
        .build().create(RetrofitShareService::class.java)

    constructor(
        okHttpClient: OkHttpClient,
        baseUrl: BaseUrl,
        productId: String,
        cloudId: String
    ) : this(
        CloudConfig(okHttpClient, baseUrl, cloudId),
        productId
    )

    /**
     * Accepts a raw URL string and trims a trailing share path from it before wrapping it in
     * BaseUrl.
     */
    constructor(
        okHttpClient: OkHttpClient,
        baseUrl: String,
        productId: String,
        cloudId: String
    ) : this(
        CloudConfig(okHttpClient, BaseUrl(stripExcessSharePath(baseUrl)), cloudId),
        productId
    )

    @Throws(ShareException::class)
    override suspend fun submitShare(request: ShareRequest): ShareResponse {
        // Email and user-id recipients are both sent with type "user". Any other Recipient kind
        // maps to null and is skipped, so the list can be shorter than the input, or empty.
        val recipients = buildList {
            request.recipients.forEach {
                val recipient = when (it) {
                    is Recipient.EmailRecipient -> RetrofitShareService.ShareRecipient(
                        email = it.email,
                        id = null,
                        type = "user"
                    )
                    is Recipient.UserRecipient -> RetrofitShareService.ShareRecipient(
                        email = null,
                        id = it.id,
                        type = "user"
                    )
                    else -> null
                }
                if (recipient != null) {
                    add(recipient)
                }
            }
        }
        // An empty message sends no comment object at all. Otherwise the message is sent as plain
        // text.
        val ari = if (request.message.isEmpty()) null else RetrofitShareService.ShareComment(
            format = "PLAIN_TEXT",
            value = request.message
        )

        val serviceRequest = RetrofitShareService.ShareRequest(
            content = RetrofitShareService.ShareContent(
                link = request.link,
                ari = request.ari,
                title = request.title,
                type = request.type
            ),
            recipients = recipients,
            comment = ari,
            metadata = RetrofitShareService.ShareMetadata(
                productId = productId,
                atlOriginId = request.originId
            )
        )
        // Any Throwable from the call or from reading the response is rethrown as ShareException,
        // with the original kept as the cause.
        try {
            val response = retrofitShareService.submitShare(serviceRequest).await()
            return ShareResponse(response.shareRequestId)
        } catch (t: Throwable) {
            throw ShareException("Failed to submit share", t)
        }
    }

    @Throws(ShareException::class)
    override suspend fun getConfig(): ConfigResponse {
        try {
            val response = retrofitShareService.getConfig(productId, cloudConfig.cloudId).await()
            // Compares the mode string with the enum constant names exactly and case-sensitively.
            // An unknown value throws here, and the catch below wraps it again as "Failed to get
            // share config".
            val mode = ShareMode.values().firstOrNull { it.name == response.mode }
                ?: throw ShareException("Invalid share mode")
            return ConfigResponse(
                allowComment = response.allowComment,
                mode = mode,
                allowedDomains = response.allowedDomains
            )
        } catch (t: Throwable) {
            throw ShareException("Failed to get share config", t)
        }
    }

    companion object {
        private fun stripExcessSharePath(value: String): String {
            return value.removeSuffix("/").removeSuffix("share")
        }
    }
}
