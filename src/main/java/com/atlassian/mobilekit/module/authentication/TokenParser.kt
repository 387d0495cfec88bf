package com.atlassian.mobilekit.module.authentication

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.core.JwtInitializationException
import com.atlassian.mobilekit.module.core.JwtUtils
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import org.json.JSONException
import java.io.UnsupportedEncodingException

/**
 * Parser that provides an access to the claims of an encoded token
 */
open class TokenParser<T>(token: String) {
    private val gson: Gson = Gson()
    /**
     * A malformed token does not fail construction. jwtUtils stays null and parse returns null.
     */
    private val jwtUtils = try {
        JwtUtils(token)
    } catch (e: JwtInitializationException) {
        null
    }

    /**
     * Represents the data from a JWT token.
     *
     * @param type the data type used to represent the payload json as java object
     */
    @Throws(JsonSyntaxException::class, UnsupportedEncodingException::class)
    fun parse(type: Class<T>): T? {
        jwtUtils?.let {
            try {
                val decodedPayloadJson = it.getDecodedPayload()
                return gson.fromJson(decodedPayloadJson, type)
            } catch (e: JSONException) {
                Sawyer.unsafe.e(TAG, e, "Failed to decode type $type.")
                throw e
            }
        }
        return null
    }

    companion object {
        private const val TAG = "TokenParser"
    }
}
