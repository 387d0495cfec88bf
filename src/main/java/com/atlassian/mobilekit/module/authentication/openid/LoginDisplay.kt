package com.atlassian.mobilekit.module.authentication.openid

/**
 * Equality and copy cover all four fields; displayName and verificationStrategy default to null,
 * so two-argument construction works.
 */
data class LoginDisplay(
    /**
     * Verbose string to be displayed. For example: "Organization name"
     */
    val display: String,

    /**
     * Verbose string to be displayed as an example, such as an email domain.
     */
    val productHint: String,

    /**
     * A short string that represents the name that is readily identifiable
     * by the user. For example: "Sample Org".
     */
    val displayName: String? = null,

    /**
     * The IdP strategy of how the verification of organisation must be done, e.g. via verify-organisation or email.
     */
    val verificationStrategy: String? = null
)
