/*
 * Produces random state strings for OpenID requests from a secure random source.
 */
package com.atlassian.mobilekit.module.authentication.openid;

import android.util.Base64;

import java.security.SecureRandom;

public final class OpenIDUtils {
    /**
     * Generate a 128-bit random value
     */
    public static String generateRandomState() {
        SecureRandom random = new SecureRandom();
        final byte[] codeVerifier = new byte[16];
        random.nextBytes(codeVerifier);
        // 16 bytes in URL-safe Base64 without padding or wrapping yield 22 characters that can go
        // into a URL.
        return Base64.encodeToString(codeVerifier, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    private OpenIDUtils() {
    }
}
