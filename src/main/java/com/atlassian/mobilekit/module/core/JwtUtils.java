package com.atlassian.mobilekit.module.core;

import android.util.Base64;

import com.atlassian.mobilekit.infrastructure.logging.Sawyer;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;

/**
 * Utility class to split a JWT into its parts and decode its payload.
 * This does not validate the JWT.
 */
public class JwtUtils {
    /**
     * Still base64url-encoded; decoded only when getDecodedPayload is called.
     */
    private String payload;

    /**
     * Needs at least three dot-separated parts. The header and signature are only checked for
     * presence and then dropped. Null or short input throws, tagged with the first part that is
     * missing.
     */
    public JwtUtils(String jwt) throws JwtInitializationException {
        extractHeader(jwt);
        payload = extractPayload(jwt);
        extractSignature(jwt);
    }

    private static String[] splitJwtComponents(String jwt) {
        // String.split drops trailing empty strings, so "a.b." has no third part and fails with
        // NO_SIGNATURE.
        return jwt.split("\\.");
    }

    private static String extractHeader(String jwt) throws JwtInitializationException {
        try {
            return splitJwtComponents(jwt)[0];
        } catch (Exception e) {
            Sawyer.unsafe.e("JwtUtils", e, "Failed to extract header");
            throw new JwtInitializationException(JwtInitializationException.JwtInitializationError.NO_HEADER);
        }
    }

    private static String extractPayload(String jwt) throws JwtInitializationException {
        try {
            return splitJwtComponents(jwt)[1];
        } catch (Exception e) {
            Sawyer.unsafe.e("JwtUtils", e, "Failed to extract payload");
            throw new JwtInitializationException(JwtInitializationException.JwtInitializationError.NO_PAYLOAD);
        }
    }

    private static String extractSignature(String jwt) throws JwtInitializationException {
        try {
            //if we can't get the signature it throws an exception
            return splitJwtComponents(jwt)[2];
        } catch (Exception e) {
            Sawyer.unsafe.e("JwtUtils", e, "Failed to extract signature");
            throw new JwtInitializationException(JwtInitializationException.JwtInitializationError.NO_SIGNATURE);
        }
    }


    /**
     * Given a valid JWT token, it extracts the decoded payload.
     *
     * @return the base64url-decoded payload as a UTF-8 string
     */
    public String getDecodedPayload() throws UnsupportedEncodingException {
        // Android Base64 throws IllegalArgumentException on malformed input. URL_SAFE expects -
        // and _ in place of + and /.
        byte[] decodedBytes = Base64.decode(payload, Base64.URL_SAFE);
        return new String(decodedBytes, StandardCharsets.UTF_8);
    }
}
