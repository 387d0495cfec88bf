/*
 * Checks an AuthTokenConfig and reports every problem at once rather than stopping at the first.
 * validate passes one shared StringBuilder through all the checks. Each check helper appends its
 * own newline-terminated message and returns true when it finds a problem, so a caller can skip
 * further checks on a value already reported. Domain entry problems are grouped under a header
 * giving the entry index and environment. If any text was appended, validate throws
 * IllegalStateException carrying all of it.
 */
package com.atlassian.mobilekit.module.authentication.tokens

import java.net.URI
import java.net.URISyntaxException

class AuthTokenConfigValidator(
    private val authTokenConfig: AuthTokenConfig
) {
    @Throws(IllegalStateException::class)
    fun validate() {
        val err = StringBuilder()

        checkCollectionProperty("productIds", authTokenConfig.productIds, err)
        checkCollectionProperty("oauthScopes", authTokenConfig.oauthScopes, err)
        checkUrlProperty("oauthRedirectUrl", authTokenConfig.oauthRedirectUrl, err)
        // The instant-app redirect is optional: null or empty skips its check, while a value of
        // only spaces still reaches checkProperty and is reported.
        authTokenConfig.oauthInstantAppRedirectUrl?.takeIf { it.isNotEmpty() }?.let {
            checkOAuthInstantAppRedirectUrl(it, err)
        }
        checkAllDomains(authTokenConfig.tokenDomains, err)

        if (err.isNotEmpty()) {
            throw IllegalStateException(err.toString())
        }
    }

    private fun checkOAuthInstantAppRedirectUrl(
        oauthInstantAppRedirectUrl: String,
        err: StringBuilder
    ) {
        // True means a message was already appended, so the format check is skipped to avoid a
        // second message for the same value.
        if (checkUrlProperty("oauthInstantAppRedirectUrl", oauthInstantAppRedirectUrl, err)) {
            return
        } else {
            // Only shown as readable text in the message; it is never matched as a pattern.
            val regex = "market://details?id=<PackageName>&launch=true"
            if (!oauthInstantAppRedirectUrl.startsWith(PLAY_STORE_URL_PREFIX) || !oauthInstantAppRedirectUrl.endsWith(
                    PLAY_STORE_URL_SUFFIX
                )
            ) {
                err.append("oauthInstantAppRedirectUrl must be of format $regex")
                err.append("\n")
            }
        }
    }

    private fun checkAllDomains(
        domains: Set<AuthTokenDomainConfig>,
        err: StringBuilder
    ) {
        // An empty set gets one message and no per-entry checks.
        if (checkCollectionProperty("domains", domains, err)) {
            return
        }

        // For each of the DomainEntries, validate that all of the fields are filled out
        domains.forEachIndexed { i: Int, e: AuthTokenDomainConfig ->
            val startIndex = err.length
            // The non-short-circuit or makes every check run, so all of an entry's problems are
            // listed, not only the first. The index i follows the set's iteration order.
            val hasErrors = checkIdHost(e.idHost, err) or
                checkPathSuffix(e.signupSuffix, SIGNUP_SUFFIX_TAG, err) or
                checkPathSuffix(e.loginWithMicrosoftSuffix, MICROSOFT_SUFFIX_TAG, err) or
                checkPathSuffix(e.loginWithGoogleSuffix, GOOGLE_SUFFIX_TAG, err) or
                checkPathSuffix(e.loginWithAppleSuffix, APPLE_SUFFIX_TAG, err) or
                checkPathSuffix(e.verifyEmailSuffix, REVERIFY_EMAIL_SUFFIX_TAG, err) or
                checkProperty("oauthHost", e.oauthHost, err) or
                checkUrlProperty("oauthRestEndPoint", e.oauthRestEndpoint, err) or
                checkProperty("oauthAudience", e.oauthAudience, err) or
                checkProperty("oauthClientId", e.oauthClientId, err)
            if (hasErrors) {
                // Inserting at the length recorded before this entry's checks puts the header
                // directly above that entry's messages. Example: entry 1 with an empty oauthHost
                // gives the header line for [1], then "oauthHost should not be empty.", then a
                // blank line.
                err.insert(startIndex,
                    StringBuilder().apply {
                        append("\n===== Error in DomainEntry [")
                        append(i)
                        append("] with environment ")
                        append(e.authEnvironment)
                        append("\n")
                    }.toString()
                )
                err.append("\n")
            }
        }
    }

    private fun checkIdHost(idHost: String, err: StringBuilder): Boolean {
        if (checkProperty("idHost", idHost, err)) {
            return true
        }

        return try {
            // idHost is a bare host, so the https scheme is added in front to parse it the same
            // way AuthTokenDomainConfig builds its URLs from it.
            URI("${AuthTokenDomainConfig.SCHEME}://$idHost")
            false
        } catch (e: URISyntaxException) {
            err.append("idHost should be a valid URI.")
            err.append("\n")
            true
        }
    }

    private fun checkPathSuffix(
        pathSuffix: String,
        suffixName: String,
        err: StringBuilder
    ): Boolean {
        if (checkProperty(suffixName, pathSuffix, err)) {
            return true
        }

        // Suffixes are appended directly after idHost when URLs are built, so without a leading
        // slash the suffix would run into the host name.
        if (!pathSuffix.startsWith("/")) {
            err.append("$suffixName should start with /")
            err.append("\n")
            return true
        }

        return false
    }

    private fun <E> checkCollectionProperty(
        name: String,
        value: Collection<E>,
        err: StringBuilder
    ): Boolean {
        if (value.isEmpty()) {
            err.append("$name should not be empty.")
            err.append("\n")
            return true
        }

        return false
    }

    private fun checkUrlProperty(
        name: String,
        value: String,
        err: StringBuilder
    ): Boolean {
        if (checkProperty(name, value, err)) {
            return true
        }

        try {
            URI(value)
            return false
        } catch (e: URISyntaxException) {
            err.append("$name should be a valid URI.")
            err.append("\n")
            return true
        }
    }

    private fun checkProperty(
        name: String,
        value: String,
        err: StringBuilder
    ): Boolean {
        // Empty is tested first, so a non-empty value made only of whitespace gets the whitespace
        // message instead.
        if (value.isEmpty()) {
            err.append("$name should not be empty.")
            err.append("\n")
            return true
        }

        if (value.isBlank()) {
            err.append("$name should not have whitespace.")
            err.append("\n")
            return true
        }

        return false
    }

    companion object {
        private const val SIGNUP_SUFFIX_TAG = "signupSuffix"
        private const val MICROSOFT_SUFFIX_TAG = "loginWithMicrosoftSuffix"
        private const val GOOGLE_SUFFIX_TAG = "loginWithGoogleSuffix"
        private const val APPLE_SUFFIX_TAG = "loginWithAppleSuffix"
        private const val REVERIFY_EMAIL_SUFFIX_TAG = "reverifyEmailSuffix"
        /**
         * The text between this prefix and the suffix below is not checked.
         */
        private const val PLAY_STORE_URL_PREFIX = "market://details?id="
        private const val PLAY_STORE_URL_SUFFIX = "&launch=true"
    }
}
