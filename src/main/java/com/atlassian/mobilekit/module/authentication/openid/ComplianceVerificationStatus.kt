/*
 * Four compliance verification states: none, started, succeeded or canceled.
 */
package com.atlassian.mobilekit.module.authentication.openid

enum class ComplianceVerificationStatus {
    NONE,
    STARTED,
    SUCCESS,
    CANCELED
}
