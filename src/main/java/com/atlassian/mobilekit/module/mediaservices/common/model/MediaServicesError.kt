package com.atlassian.mobilekit.module.mediaservices.common.model

/**
 * Why a media services operation failed. errorCode holds the HTTP status of the last failed
 * call that reported this error, 0 when there was none.
 */
enum class MediaServicesError {
    NETWORK_ERROR,
    AUTHENTICATION_ERROR,
    JWT_REQUEST_FAILED,
    API_ERROR,
    CLIENT_ERROR,
    USER_CANCELLED,
    UNKNOWN;

    var errorCode: Int = 0
}
