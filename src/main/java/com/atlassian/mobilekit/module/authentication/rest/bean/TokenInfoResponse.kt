/*
 * Token details with email, expiry, optional user id and verification type.
 */
package com.atlassian.mobilekit.module.authentication.rest.bean

data class TokenInfoResponse(
    val email: String,
    val exp: Double,
    val userId: String?,
    val verificationType: VerificationType? = null
) {
    /**
     * False when verificationType is null or verify.
     */
    val isReverify: Boolean get() = verificationType == VerificationType.reverify
}
