/*
 * Parses a URL whose path holds "_edge/product-links/" followed by more text and copies its
 * required "user" query parameter into userId, throwing AuthSiteReadyLinkException if either check
 * fails. matchesSiteCreation runs the same path test on a raw string without throwing, and
 * getExpectedSiteCreatedUrl builds an https URL of that form.
 */
package com.atlassian.mobilekit.module.authentication.signup

import android.net.Uri
import java.net.URL

/**
 * An site ready url that is validated and the associated values extracted.
 *
 * @property url The full site ready URL
 * @property userId The user ID taken from the url
 *
 */
data class AuthSiteReadyLink @Throws(AuthSiteReadyLinkException::class) constructor(val url: URL) {

    /**
     * The userId in the url link
     */
    val userId: String

    init {
        val components = Uri.parse(url.toString())

        val maybeUser = components.getQueryParameter(USER_KEY)

        if (!isPathValid(url)) {
            throw AuthSiteReadyLinkException("Invalid parameters")
        }

        if (maybeUser.isNullOrEmpty()) {
            throw AuthSiteReadyLinkException("Invalid User ID")
        }

        this.userId = maybeUser
    }

    companion object {
        private const val USER_KEY = "user"
        private const val PRODUCT_LINKS_PATH = "_edge/product-links/"

        private fun isPathValid(url: URL): Boolean {
            val path = url.path

            // Uses contains rather than startsWith, so the segment may sit anywhere:
            // "/x/_edge/product-links/jira" passes, but "/_edge/product-links/" with nothing after
            // it fails.
            return path.contains(PRODUCT_LINKS_PATH) && !path.endsWith(PRODUCT_LINKS_PATH)
        }

        @JvmStatic
        fun matchesSiteCreation(urlString: String): Boolean {
            // Any parse failure, such as MalformedURLException for a string with no known
            // protocol, turns into false instead of propagating.
            try {
                val url = URL(urlString)

                url.protocol ?: return false

                return isPathValid(url)
            } catch (e: Exception) {
                return false
            }
        }

        fun getExpectedSiteCreatedUrl(authority: String, productName: String, accountRemoteId: String): String {
            return Uri.Builder()
                .scheme("https")
                .encodedAuthority(authority)
                .appendEncodedPath("$PRODUCT_LINKS_PATH$productName")
                .appendQueryParameter(USER_KEY, accountRemoteId)
                .build()
                .toString()
        }
    }
}
