package com.atlassian.mobilekit.module.authentication.openid

import android.net.Uri
import com.atlassian.mobilekit.module.authentication.tokens.LoginWithSignUp
import com.atlassian.mobilekit.module.authentication.tokens.OAuthFlowType

/*
 * Gap filled for part mk-auth: the first commit calls these two Uri.Builder extensions from
 * OAuthViewModel.getStartUrl but ships no file for them. Their parameters follow OAuthSpec and
 * LoginDisplay; exact server-side parameter names beyond OAuthSpec are a best guess.
 */

/**
 * Adds the display parameters of the authorize URL.
 *
 * Without a base URI, a [LoginWithSignUp] flow asks the id service for the login-with-redirect
 * display, carrying the product hint, the optional display name and the email verification
 * strategy. With a base URI the wrapping signup page sets display itself (see getStartUrl), so
 * only the product hint and the verification strategy are added.
 */
internal fun Uri.Builder.appendQueryParameterForBaseUri(
    hasBaseUri: Boolean,
    oauthFlowType: OAuthFlowType?,
    productHint: String,
    verificationStrategy: String?
): Uri.Builder {
    val loginDisplay = if (!hasBaseUri && oauthFlowType is LoginWithSignUp) {
        LoginDisplay(
            display = OAuthSpec.DISPLAY_LOGIN_WITH_SIGNUP,
            productHint = productHint,
            displayName = oauthFlowType.displayName,
            verificationStrategy = verificationStrategy
        )
    } else {
        null
    }
    if (loginDisplay != null) {
        appendQueryParameter(OAuthSpec.PARAM_DISPLAY, loginDisplay.display)
        loginDisplay.displayName?.let { appendQueryParameter(OAuthSpec.DISPLAY_NAME, it) }
    }
    appendQueryParameter(PARAM_PRODUCT_HINT, productHint)
    verificationStrategy?.let { appendQueryParameter(PARAM_VERIFICATION_STRATEGY, it) }
    return this
}

/**
 * Adds the login hint, when one is known. The base URI flag is kept for the call site's
 * signature; the hint is sent in both cases so the id service can prefill the account.
 */
@Suppress("UNUSED_PARAMETER")
internal fun Uri.Builder.appendQueryParameters(hasBaseUri: Boolean, loginHint: String?): Uri.Builder {
    if (!loginHint.isNullOrEmpty()) {
        appendQueryParameter(OAuthSpec.PARAM_LOGIN_HINT, loginHint)
    }
    return this
}

private const val PARAM_PRODUCT_HINT = "productHint"
private const val PARAM_VERIFICATION_STRATEGY = "verificationStrategy"
