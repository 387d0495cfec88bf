/*
 * Checks CodeVerifierUtils, which creates a code verifier and its code challenge in the style of
 * the PKCE S256 method. The challenge is recomputed here as unpadded base64url of SHA-256 over the
 * verifier's ASCII bytes, and a new instance must produce a different verifier.
 */
package com.atlassian.mobilekit.module.authentication.openid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CodeVerifierUtilsTest {

    @Test
    public void challengeIsTheUnpaddedBase64UrlSha256OfTheVerifier() throws Exception {
        CodeVerifierUtils utils = new CodeVerifierUtils();
        String verifier = utils.getCodeVerifier();

        // The verifier is 86 characters from the base64url alphabet only, with no padding
        // character.
        assertEquals(86, verifier.length());
        assertTrue(verifier, verifier.matches("[A-Za-z0-9_-]+"));

        byte[] digest = MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.US_ASCII));
        String expected = Base64.getUrlEncoder().withoutPadding().encodeToString(digest);
        // Two calls return the same challenge, so it depends only on the stored verifier and not
        // on fresh random data.
        assertEquals(expected, utils.generateCodeChallenge());
        assertEquals(expected, utils.generateCodeChallenge());

        assertNotEquals(verifier, new CodeVerifierUtils().getCodeVerifier());
    }
}
