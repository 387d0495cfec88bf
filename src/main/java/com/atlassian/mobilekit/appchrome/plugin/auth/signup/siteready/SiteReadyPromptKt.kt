/*
 * Validates intents into site-ready URIs and converts the result of the site-ready processing
 * activity into a SiteReadySuccessState. The result is converted in three steps: the
 * ActivityResult is checked for data and result code, the account id from its extras is looked up
 * through AuthApi, and the account's sign-in state sets the flag. A failure at any step is logged
 * with Sawyer.safe.wtf and returned as SiteReadyProcessFailed. Unsupported links become
 * NotSupported.
 */
@file:JvmName("SiteReadyPromptKt")

package com.atlassian.mobilekit.appchrome.plugin.auth.signup.siteready

import android.app.Activity
import android.content.Intent
import android.net.Uri
import arrow.core.Either
import arrow.core.orNull
import com.atlassian.mobilekit.appchrome.fallback.ActivityResult
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.AuthApi
import com.atlassian.mobilekit.module.authentication.AuthDeepLinkResolver
import com.atlassian.mobilekit.module.authentication.AuthLinkType
import com.atlassian.mobilekit.module.authentication.MobileKitExtras
import com.atlassian.mobilekit.module.authentication.authnotification.AuthNotificationResolver
import com.atlassian.mobilekit.module.authentication.authnotification.AuthNotificationType
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSignInState

/**
 * Returns the URI on Right; a notification link takes precedence even when the intent also carries
 * data.
 */
internal fun Intent.validateSiteReadyDeepLink(): Either<SiteReadyError, Uri> {
    val notificationUri = siteReadyNotificationDeepLinkUri()
    val deepLinkUri = data
    // A site-ready notification link is accepted as is; otherwise only VIEW intents with a site creation link
    return if (notificationUri != null) {
        Either.Right(notificationUri)
    } else {
        // An early return here skips link type resolution for non-VIEW intents and for intents
        // with no data.
        if (action != Intent.ACTION_VIEW || deepLinkUri == null) {
            return Either.Left(SiteReadyError.NotSupported)
        }
        when (AuthDeepLinkResolver.resolveType(deepLinkUri.toString())) {
            AuthLinkType.AUTH_SITE_CREATION -> Either.Right(deepLinkUri)
            else -> Either.Left(SiteReadyError.NotSupported)
        }
    }
}

private fun Intent.siteReadyNotificationDeepLinkUri(): Uri? {
    // The notification type is only resolved when the intent has extras.
    return if (extras != null) {
        val notificationType: AuthNotificationType =
            AuthNotificationResolver.resolveType(this)
        return if (notificationType == AuthNotificationType.SiteIsReadyNotification) {
            Uri.parse(AuthNotificationType.SiteIsReadyNotification.getSiteIsReadyUrl(extras!!))
        } else null
    } else null
}

/**
 * Gives a nullable URI for callers that do not need to know why a link was rejected.
 */
fun Intent.extractSiteReadyDeepLink() = validateSiteReadyDeepLink().orNull()

internal fun ActivityResult.toSiteReadyResult(
    api: AuthApi,
    uri: Uri
): Either<SiteReadyError, SiteReadySuccessState> {
    val data = this.data
    // Without result data there are no extras to read an account id from, so the flow fails here.
    if (data == null) {
        Sawyer.safe.wtf(
            "SiteReadyPrompt", null,
            "Data found null in activity result returned by processSiteReady deep link"
        )
        return Either.Left(SiteReadyError.SiteReadyProcessFailed)
    }
    val extras = MobileKitExtras.newInstance(data)

    // Both plain success and the "account already exists" code continue to the account lookup; any
    // other code, such as a cancelled result, becomes SiteReadyProcessFailed.
    return when (this.resultCode) {
        Activity.RESULT_OK,
        MobileKitExtras.ProcessSiteIsReadyEmail.RESULT_CODE_SITE_IS_READY_EMAIL_ACCOUNT_ALREADY_EXISTS -> onSiteReadySuccess(extras, api, uri)
        else -> Either.Left(SiteReadyError.SiteReadyProcessFailed)
    }
}

private fun onSiteReadySuccess(
    extras: MobileKitExtras,
    api: AuthApi,
    uri: Uri
): Either<SiteReadyError, SiteReadySuccessState> {
    val accountId = extras.siteIsReadyAccountLocalId

    // The local account id in the extras is required for the AuthApi lookup below.
    if (accountId == null) {
        Sawyer.safe.wtf(
            "SiteReadyPrompt", null,
            "verifyEmailAccountLocalId found null when extracting signedInAccount"
        )
        return Either.Left(SiteReadyError.SiteReadyProcessFailed)
    }
    val authAccount = api.getAuthAccount(accountId)

    // An id that AuthApi no longer knows is treated as a failed process.
    return if (authAccount == null) {
        Sawyer.safe.wtf("SiteReadyPrompt", null, "authAccount found null when extracting signedInAccount")
        Either.Left(SiteReadyError.SiteReadyProcessFailed)
    } else {
        Either.Right(authAccount.toSiteReadyResult(uri))
    }
}

private fun AuthAccount.toSiteReadyResult(
    uri: Uri
): SiteReadySuccessState {
    // For example, an account whose state is anything other than SIGNED_IN gives
    // accountAlreadyExist = true; a SIGNED_IN account gives false. Both keep the account's localId
    // and the original URI.
    return if (authSignInState != AuthSignInState.SIGNED_IN) {
        SiteReadySuccessState(localId, true, uri)
    } else {
        SiteReadySuccessState(localId, false, uri)
    }
}
