/*
 * JSON body of a policy request, serialized by Gson under these field names.
 */
package com.atlassian.mobilekit.devicepolicycore.retrofit

import androidx.annotation.Keep

/**
 * Keep preserves the class and fields under R8, so the JSON names stay appAri and productIds.
 */
@Keep
internal data class MAMPolicyRequest(
    val appAri: String,
    val productIds: List<String>
)
