package com.atlassian.mobilekit.module.mediaservices.common.model

/**
 * Why a media services operation failed.
 */
enum class MediaServicesError {
    NETWORK_ERROR,
    AUTHENTICATION_ERROR,
    JWT_REQUEST_FAILED,
    API_ERROR,
    CLIENT_ERROR,
    USER_CANCELLED,
    UNKNOWN
}
