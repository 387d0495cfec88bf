/*
 * Lists the ways the verify-email prompt can fail; they form the left side of its Either result.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth.signup.verifyemail

sealed class VerifyEmailError {
    object EmailVerificationFailed : VerifyEmailError()
    object Cancelled : VerifyEmailError()
    object NotSupported : VerifyEmailError()
    object InvalidDeepLink : VerifyEmailError()
}
