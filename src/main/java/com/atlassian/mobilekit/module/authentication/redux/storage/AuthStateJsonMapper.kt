/*
 * Converts auth state objects to and from bytes: one leading version byte followed by UTF-8 JSON,
 * using a lenient Gson that builds AuthStateImpl through AuthStateInstanceCreator. The version
 * field is shared state. fromBytes overwrites it with the byte it reads, and the next toBytes
 * writes that value back, so a read followed by a write keeps the stored version. When plain
 * parsing fails, fromBytes drops the version character, cuts the text to its outermost braces and
 * parses again. It throws only if that retry also fails.
 */
package com.atlassian.mobilekit.module.authentication.redux.storage

import com.atlassian.mobilekit.module.authentication.redux.model.AuthStateImpl
import com.atlassian.mobilekit.module.datakit.transformation.ToFromTypedMapper
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.stream.MalformedJsonException
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStreamReader

/**
 * Serialise and Deserialise AuthState Object using Json.
 */
class AuthStateJsonMapper : ToFromTypedMapper {

    /**
     * Written by toBytes as a single byte, so only its low eight bits are stored. Every fromBytes
     * call resets it.
     */
    internal var version: Int = 0

    private val gson: Gson = GsonBuilder().setLenient()
            .registerTypeAdapter(AuthStateImpl::class.java, AuthStateInstanceCreator()).create()

    @Throws(Exception::class)
    override fun <T : Any> toBytes(data: T, type: Class<T>): ByteArray {
        return ByteArrayOutputStream().use {
            it.write(version)
            val result = gson.toJson(data).toByteArray(Charsets.UTF_8)
            it.write(result)
            it.toByteArray()
        }
    }

    @Throws(Exception::class)
    override fun <T : Any> fromBytes(bytes: ByteArray, type: Class<T>): T {
        return ByteArrayInputStream(bytes).use {
            val streamReader = InputStreamReader(it, Charsets.UTF_8)
            // Consumes one decoded character as the version before Gson reads the rest. A byte
            // below 128 decodes to the same number, e.g. byte 1 gives version 1.
            version = streamReader.read()
            try {
                gson.fromJson(streamReader, type)
            } catch (e: Exception) {
                // Drops the version character and retries on the text from the first '{' to the
                // last '}', so stray text before or after the object is cut off.
                val deserializeString = String(bytes, Charsets.UTF_8).substring(1)
                val formatData = formatData(deserializeString)
                if (formatData != null) {
                    val fromJson = fromString(formatData, type)
                    if (fromJson != null) return fromJson
                }
                val errorMessage = "$TAG Deserialization failed ${e.message} " +
                        "with bytes size ${bytes.size} and partial data start: " +
                        "(${getPartialData(deserializeString)}) " +
                        " end: (${getPartialData(deserializeString, false)})" +
                        " for type ${type.simpleName} "
                // Only a MalformedJsonException cause whose message names the picture URL field
                // and an unterminated string selects the narrower
                // CipherStreamUnsupportedException.
                if (isMalformedPictureUrl(e)) {
                    throw CipherStreamUnsupportedException(errorMessage, e.cause)
                }
                throw AuthStateJsonMappingException(errorMessage, e.cause)
            }
        }
    }

    private fun <T : Any> fromString(string: String, type: Class<T>): T? {
        return try {
            gson.fromJson(string.trim(), type)
        } catch (e: Exception) {
            null
        }
    }

    private fun formatData(data: String): String? {
        val start = data.indexOf("{")
        if (start < 0) {
            return null
        }
        var end = data.lastIndexOf("}")
        // Returns null when no closing brace follows the first opening one, e.g. for "}{".
        if (end < start) {
            return null
        }
        end++
        val substring = data.substring(start, end)
        return substring.trim()
    }

    /**
     * Returns the partial data of deserialize string.
     */
    private fun getPartialData(deserializeString: String, start: Boolean = true): String {
        // Text longer than 15 characters gives its first or last 15, e.g. length 40 with start
        // false gives indices 25 to 40. Shorter text is returned whole and empty text gives "".
        val startIndex = if (start) 0 else (deserializeString.length - PARTIAL_DATA_SIZE)
        val endIndex = if (start) PARTIAL_DATA_SIZE else deserializeString.length
        return if (deserializeString.isNotEmpty()) {
            if (deserializeString.length > PARTIAL_DATA_SIZE) {
                deserializeString.substring(startIndex, endIndex)
            } else {
                deserializeString
            }
        } else {
            ""
        }
    }

    /**
     * Checks if Malformed Profile Picture is present in Account Serialized String.
     */
    private fun isMalformedPictureUrl(exception: Exception): Boolean =
            exception.cause is MalformedJsonException &&
                    exception.message?.contains(PICTURE_FIELD_KEY) == true &&
                    exception.message?.contains(EXTRA_TEXT_BEFORE_QUOTATION) == true

    companion object {
        private const val TAG = "AuthStateJsonMapper"
        private const val PICTURE_FIELD_KEY = "userProfile.pictureUrl"
        private const val EXTRA_TEXT_BEFORE_QUOTATION = "Unterminated string"
        private const val PARTIAL_DATA_SIZE = 15
    }
}
