/*
 * Validates an email verification link: the path must start with "/verify-email/" or
 * "/signup/welcome/" and go on past it, and a non-empty token must come from "token" or, failing
 * that, "signature". The optional continue parameter is parsed before these checks, so a malformed
 * value raises MalformedURLException ahead of any AuthVerifyEmailException. matchesAuthVerifyEmail
 * applies the same two path tests to a raw string, returning false instead of throwing.
 */
package com.atlassian.mobilekit.module.authentication.signup

import android.net.Uri
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import java.net.MalformedURLException
import java.net.URL

/**
 * An verify email link that is validated and the associated values extracted.
 *
 * @property url The email verify URL
 */
data class AuthVerifyEmail @Throws(AuthVerifyEmailException::class, MalformedURLException::class) constructor(val url: URL) {
    /**
     * Read from "token" first and from "signature" only when "token" is absent; never empty once
     * construction succeeds.
     */
    val token: String

    /**
     * The continue URL in the verification link
     */
    private val continueURL: URL?

    init {
        val path = url.path
        val components = Uri.parse(url.toString())
        val maybeToken = components.getQueryParameter(TOKEN_KEY) ?: components.getQueryParameter(SIGNATURE_KEY)
        val maybeContinueURL = components.getQueryParameter(CONTINUE_URL_KEY)
        // Null when the parameter is absent; when present it is only parsed, with no check on its
        // scheme or host.
        continueURL = maybeContinueURL?.let {
            URL(it)
        }

        // Either path form is enough; "/verify-email/abc" passes, while a bare "/verify-email/"
        // fails.
        if (!isVerifyEmailPath(path) && !isSignUpWelcomePath(path)) {
            throw AuthVerifyEmailException("Invalid path")
        }

        // The null-or-empty check also smart-casts maybeToken to String for the assignment below.
        if (maybeToken.isNullOrEmpty()) {
            throw AuthVerifyEmailException("Invalid parameters")
        }

        this.token = maybeToken
    }

    companion object {
        private const val TAG = "AuthVerifyEmail"
        private const val VERIFY_EMAIL_PATH_SEGMENTS = "/verify-email/"
        private const val VERIFY_EMAIL_WELCOME_PATH_SEGMENTS = "/signup/welcome/"
        const val CONTINUE_URL_KEY = "continue"
        const val SIGNATURE_KEY = "signature"
        const val TOKEN_KEY = "token"

        @JvmStatic
        fun matchesAuthVerifyEmail(urlString: String): Boolean {
            val url = try {
                URL(urlString)
            } catch (e: Exception) {
                // Logs at debug level and returns false, so callers never see the parse exception.
                Sawyer.unsafe.d(TAG, "Exception in url during auth verification email", e)
                return false
            }

            url.protocol ?: return false
            val path = url.path

            return when {
                isVerifyEmailPath(path) -> true
                isSignUpWelcomePath(path) -> true
                else -> false
            }
        }

        private fun isVerifyEmailPath(path: String): Boolean {
            return path.startsWith(VERIFY_EMAIL_PATH_SEGMENTS) && !path.endsWith(VERIFY_EMAIL_PATH_SEGMENTS)
        }

        /**
         * "/signup/welcome/x" matches, while "/signup/welcome/" alone and "/signup/welcomeX" do
         * not.
         */
        private fun isSignUpWelcomePath(path: String): Boolean {
            return path.startsWith(VERIFY_EMAIL_WELCOME_PATH_SEGMENTS) && !path.endsWith(VERIFY_EMAIL_WELCOME_PATH_SEGMENTS)
        }
    }
}
