/*
 * Reads single claims from the OAuth ID token: each extension decodes the token's payload with
 * JwtUtils, parses it as a JSON object and reads one claim. JWT setup, encoding and JSON errors
 * are caught, logged under the AuthTokenOAuth tag and turned into a fallback: null for the two
 * lookups and false for the account match. A null payload skips the let block and takes the same
 * fallback. The token is decoded again on every call, since no result is cached.
 */
package com.atlassian.mobilekit.module.authentication.tokens

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.core.JwtInitializationException
import com.atlassian.mobilekit.module.core.JwtUtils
import java.io.UnsupportedEncodingException
import org.json.JSONException
import org.json.JSONObject

/**
 * Returns whether the email in the ID token is marked as verified
 */
fun AuthTokenOAuth.isEmailVerified(): Boolean? {
    // getBoolean throws JSONException when the claim is missing or can't be read as a boolean, so
    // a token without this claim gives null rather than false.
    try {
        val jwtUtils = JwtUtils(this.idToken)
        val payload = jwtUtils.getDecodedPayload()
        payload?.let {
            val jsonObject = JSONObject(it)
            return jsonObject.getBoolean(EMAIL_VERIFIED)
        }
    } catch (e: JwtInitializationException) {
        Sawyer.unsafe.wtf(TAG_OAUTH, e, "JWT validation failed")
    } catch (e: UnsupportedEncodingException) {
        Sawyer.unsafe.wtf(TAG_OAUTH, e, "JWT validation failed")
    } catch (e: JSONException) {
        Sawyer.unsafe.wtf(TAG_OAUTH, e, "JSON validation failed")
    }
    // Reached on a null payload or on any caught exception, so null means the claim could not be
    // read, unlike an explicit false.
    return null
}

/**
 * Returns the Account ID of the logged in user from the ID token
 */
fun AuthTokenOAuth.getAccountId(): String? {
    try {
        val jwtUtils = JwtUtils(this.idToken)
        val payload = jwtUtils.getDecodedPayload()
        payload?.let {
            val jsonObject = JSONObject(it)
            // A missing accountId claim makes getString throw JSONException, which is caught below
            // and gives null.
            return jsonObject.getString(ACCOUNT_ID)
        }
    } catch (e: JwtInitializationException) {
        Sawyer.unsafe.wtf(TAG_OAUTH, e, "JWT validation failed while parsing accountId")
    } catch (e: UnsupportedEncodingException) {
        Sawyer.unsafe.wtf(TAG_OAUTH, e, "JWT validation failed while parsing accountId")
    } catch (e: JSONException) {
        Sawyer.unsafe.wtf(TAG_OAUTH, e, "JSON validation failed while parsing accountId")
    }
    return null
}

/**
 * Returns whether the email from IDToken is the same as enforceLoginAccount passed from Extras
 */
fun AuthTokenOAuth.isEnforceLoginAccountMatched(enforceLoginAccount: String): Boolean {
    try {
        val jwtUtils = JwtUtils(this.idToken)
        val payload = jwtUtils.getDecodedPayload()
        payload?.let {
            val jsonObject = JSONObject(it)
            val emailId = jsonObject.getString(EMAIL_JSON_STRING)
            return enforceLoginAccount.equals(emailId, ignoreCase = true)
        }
    } catch (e: JwtInitializationException) {
        Sawyer.unsafe.wtf(TAG_OAUTH, e, "JWT validation failed")
    } catch (e: UnsupportedEncodingException) {
        Sawyer.unsafe.wtf(TAG_OAUTH, e, "JWT validation failed")
    } catch (e: JSONException) {
        Sawyer.unsafe.wtf(TAG_OAUTH, e, "JSON validation failed")
    }
    // Any failure to read the token counts as a mismatch, so an unreadable token is never treated
    // as the enforced account.
    return false
}

/**
 * The claims we’re interested in.
 */
private const val EMAIL_VERIFIED = "https://id.atlassian.com/verified"
/**
 * Claim keys are looked up exactly as written in the decoded payload JSON.
 */
private const val ACCOUNT_ID = "https://id.atlassian.com/accountId"
private const val EMAIL_JSON_STRING = "email"
/**
 * Reuses the class tag so these log entries are grouped with those of AuthTokenOAuth.
 */
private const val TAG_OAUTH = AuthTokenOAuth.TAG
