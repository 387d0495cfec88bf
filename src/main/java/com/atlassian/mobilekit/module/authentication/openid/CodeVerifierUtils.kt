/*
 * Generates a PKCE code verifier from 64 secure random bytes once per instance, at construction.
 * The challenge is the URL-safe, unpadded Base64 of its SHA-256 digest, so the verifier and
 * challenge must come from the same instance.
 */
package com.atlassian.mobilekit.module.authentication.openid

import android.util.Base64
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.SecureRandom

internal class CodeVerifierUtils {
    private val codeVerifier = generateCodeVerifier()

    fun generateCodeChallenge(): String {
        val digest = MessageDigest.getInstance("SHA-256")
        digest.update(codeVerifier.toByteArray(Charset.forName("ISO_8859_1")))
        return Base64.encodeToString(digest.digest(), PKCE_ENCODE_FLAGS)
    }

    private fun generateCodeVerifier(): String {
        val entropy = DEFAULT_CODE_VERIFIER_ENTROPY
        val randomBytes = ByteArray(entropy)
        SecureRandom().nextBytes(randomBytes)
        // 64 bytes encode to 86 characters without padding, for example 64 × 4 / 3 rounded up.
        return Base64.encodeToString(randomBytes, PKCE_ENCODE_FLAGS)
    }

    companion object {
        const val PKCE_ENCODE_FLAGS = Base64.NO_PADDING or Base64.NO_WRAP or Base64.URL_SAFE
        const val DEFAULT_CODE_VERIFIER_ENTROPY = 64
    }

    fun getCodeVerifier() = codeVerifier
}
