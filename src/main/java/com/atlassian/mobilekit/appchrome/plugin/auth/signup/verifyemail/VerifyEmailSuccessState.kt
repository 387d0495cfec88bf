/*
 * Carries the account local id, an already-existing-account flag and the verification deep link.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth.signup.verifyemail

import android.net.Uri

data class VerifyEmailSuccessState(
    val accountLocalId: String,
    private val accountAlreadyExist: Boolean,
    val verifyEmailDeepLink: Uri,
)
