package com.atlassian.mobilekit.appchrome.plugin.auth.signup.verifyemail

import android.app.Activity
import android.content.Intent
import android.net.Uri

import arrow.core.Either
import arrow.core.left
import arrow.core.right

import com.atlassian.mobilekit.appchrome.fallback.ActivityResult
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.AuthApi
import com.atlassian.mobilekit.module.authentication.AuthDeepLinkResolver
import com.atlassian.mobilekit.module.authentication.AuthLinkType
import com.atlassian.mobilekit.module.authentication.MobileKitExtras
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSignInState

/**
 * Returns the link only when it resolves to a verify-email auth link. Every error case becomes
 * null.
 */
fun Intent.extractVerifyEmailDeepLink(): Uri? {
    return validateVerifyEmailDeeplink(this).orNull()
}

/**
 * Only ACTION_VIEW intents that carry data are checked; a missing action or null data gives
 * InvalidDeepLink. Site-creation and invite links are recognised but reported as NotSupported. The
 * when has no else branch, so a new AuthLinkType value will not compile until it is handled here.
 */
internal fun validateVerifyEmailDeeplink(intent: Intent): Either<VerifyEmailError, Uri> {
    val action = intent.action
    val data = intent.data

    return if (Intent.ACTION_VIEW == action && data != null) {
        when (AuthDeepLinkResolver.resolveType(data.toString())) {
            AuthLinkType.AUTH_VERIFY_EMAIL -> {
                data.right()
            }

            AuthLinkType.NOT_AN_AUTH_LINK -> {
                return VerifyEmailError.InvalidDeepLink.left()
            }

            AuthLinkType.AUTH_SITE_CREATION -> {
                return VerifyEmailError.NotSupported.left()
            }

            AuthLinkType.AUTH_INVITE -> {
                return VerifyEmailError.NotSupported.left()
            }
        }
    } else {
        VerifyEmailError.InvalidDeepLink.left()
    }
}

/**
 * Null result data fails before the result code is read, so even RESULT_OK without extras gives
 * EmailVerificationFailed.
 */
fun ActivityResult.toVerifyEmailResult(authApi: AuthApi, deepLink: Uri)
: Either<VerifyEmailError, VerifyEmailSuccessState> {
    val mobileKitExtras = data
        ?.let { MobileKitExtras.newInstance(it) }
        ?: run {
            Sawyer.safe.wtf(TAG, null, "Data found null in activity result returned by processVerifyEmail")
            return VerifyEmailError.EmailVerificationFailed.left()
        }

        // RESULT_OK and 1002 take the same success path. Any code other than these and
        // RESULT_CANCELED is a failure.
        return when (resultCode) {
        Activity.RESULT_OK -> onEmailVerificationSuccess(mobileKitExtras, authApi, deepLink)
        Activity.RESULT_CANCELED -> VerifyEmailError.Cancelled.left()

        // Result code 1002 is also handled as a successful verification
        1002 -> {
            onEmailVerificationSuccess(mobileKitExtras, authApi, deepLink)
        }

        else -> VerifyEmailError.EmailVerificationFailed.left()
    }
}

/**
 * A missing account id in the extras, or no account for that id, logs a wtf and ends as
 * EmailVerificationFailed.
 */
private fun onEmailVerificationSuccess(
    mobileKitExtras: MobileKitExtras,
    api: AuthApi,
    uri: Uri,
): Either<VerifyEmailError, VerifyEmailSuccessState> {
    val accountLocalId = mobileKitExtras.verifyEmailAccountLocalId ?: run {
        Sawyer.safe.wtf(TAG, null, "verifyEmailAccountLocalId found null when extracting signedInAccount")
        return VerifyEmailError.EmailVerificationFailed.left()
    }

    val authAccount = api.getAuthAccount(accountLocalId) ?: run {
        Sawyer.safe.wtf(TAG, null, "authAccount found null when extracting signedInAccount")
        return VerifyEmailError.EmailVerificationFailed.left()
    }

    // Only the sign-in state sets accountAlreadyExist. Both branches carry the account's localId
    // and the deep link.
    return if (authAccount.authSignInState != AuthSignInState.SIGNED_IN) {
        VerifyEmailSuccessState(accountLocalId = authAccount.localId, accountAlreadyExist = true, verifyEmailDeepLink = uri)
    }
    else {
        VerifyEmailSuccessState(accountLocalId = authAccount.localId, accountAlreadyExist = false, verifyEmailDeepLink = uri)
    }
        .right()
}

private const val TAG = "VerifyEmailPrompt"
