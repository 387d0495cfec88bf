package com.atlassian.mobilekit.module.authentication.signup

import android.net.Uri
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import java.net.MalformedURLException
import java.net.URL

/**
 * An invitation url that is validated and the associated values extracted.
 *
 * @property url The full invitation URL
 * @property email The email to display on the url
 * @property signature The signature or token taken from the invitation link
 * @property continueURL The url to return to after the user signs in
 *
 */
data class AuthInvitation(
    val url: URL,
    val email: String? = null
) {
    /**
     * The signature in the invitation link
     */
    val signature: String

    /**
     * Where to redirect after the invite
     */
    val continueURL: URL

    init {
        val path = url.path
        val components = Uri.parse(url.toString())
        // When both parameters are present, signature wins over token.
        var maybeSignature = components.getQueryParameter(SIGNATURE_KEY) ?: components.getQueryParameter(TOKEN_KEY)
        // A continue value the URL constructor cannot parse is rethrown as an AuthInviteException.
        val maybeContinueURL = try {
            URL(components.getQueryParameter(CONTINUE_URL_KEY))
        } catch (e: MalformedURLException) {
            Sawyer.unsafe.e(TAG, "Invalid Query Parameters: Continue URL invalid")
            throw AuthInviteException("Invalid URL in the continue param")
        }

        // The path must extend past the prefix: "/signup/invite/abc" passes, while
        // "/signup/invite/" alone fails.
        if (!path.startsWith(INVITE_PATH_SEGMENTS) || path.endsWith(INVITE_PATH_SEGMENTS)) {
            throw AuthInviteException("Invalid path")
        }

        // Only an https continue URL with a host is accepted, and the signature must be non-empty.
        if (maybeContinueURL.host.isNullOrEmpty() ||
            maybeContinueURL.protocol != "https" ||
            maybeSignature.isNullOrEmpty()
        ) {
            throw AuthInviteException("Invalid parameters")
        }

        this.signature = maybeSignature
        this.continueURL = maybeContinueURL
    }

    companion object {
        private const val TAG = "AuthInvitation"
        private const val INVITE_PATH_SEGMENTS = "/signup/invite/"
        const val CONTINUE_URL_KEY = "continue"
        const val SIGNATURE_KEY = "signature"
        const val TOKEN_KEY = "token"

        @JvmStatic
        fun matchesAuthInvite(urlString: String): Boolean {
            try {
                val url = URL(urlString)

                url.protocol ?: return false
                val path = url.path

                return path.startsWith(INVITE_PATH_SEGMENTS) && !path.endsWith(INVITE_PATH_SEGMENTS)
            } catch (e: Exception) {
                return false
            }
        }
    }
}
