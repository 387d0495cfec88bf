package com.atlassian.mobilekit.module.mediaservices.apiclient.auth

/**
 * Headers that carry the [MediaAuthContext] of a request to the interceptor, which removes them
 * before the request is sent.
 */
internal enum class FakeHeaders(val headerName: String) {
    ITEM_ID("X-Media-Auth-Item-Id"),
    COLLECTION_NAME("X-Media-Auth-Collection-Name"),
    AUTH_TYPE("X-Media-Auth-Type"),
    ITEM_IDS("X-Media-Auth-Item-Ids"),
}
