package com.atlassian.mobilekit.appchrome.plugin.auth.signup.siteready

import android.net.Uri

/**
 * Success state for the Site Ready flow
 * @param accountId current account id
 * @param accountAlreadyExist when account state is logged out and different from current account id
 * @param deepLink site is ready deep link scheme
 */
data class SiteReadySuccessState(
    val accountId: String,
    private val accountAlreadyExist: Boolean,
    val deepLink: Uri
)
