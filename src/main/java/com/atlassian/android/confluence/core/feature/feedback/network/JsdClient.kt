/*
 * Contract for uploading a screenshot to get temporary attachment IDs, then creating the request.
 */
package com.atlassian.android.confluence.core.feature.feedback.network

import okhttp3.MultipartBody

interface JsdClient {
    suspend fun uploadAttachment(screenshot: MultipartBody.Part): List<TemporaryAttachment>

    suspend fun create(request: CreateRequest)
}
