/*
 * Tests the custom Gson deserializer for media tokens. It accepts either a content response with
 * the token nested under body.atlas_doc_format.mediaToken, or the token object on its own. It
 * yields null when no usable token is present.
 */
package com.atlassian.android.confluence.core.feature.viewpage.fabric.media.data.network.model

import com.google.gson.GsonBuilder
import org.joda.time.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class RestMediaTokenDeserializerTest {

    /**
     * Registering the deserializer for RestMediaToken makes fromJson go through it.
     */
    private val gson = GsonBuilder()
        .registerTypeAdapter(RestMediaToken::class.java, RestMediaTokenDeserializer())
        .create()

    /**
     * The return type is nullable because the deserializer can yield null.
     */
    private fun parse(json: String): RestMediaToken? = gson.fromJson(json, RestMediaToken::class.java)

    private val tokenJson =
        """{"contentId":"42","token":"jwt","expiryDateTime":"2030-01-02T03:04:05.000Z","fileIds":["f1","f2"],"collectionIds":["contentId-42"]}"""
    /**
     * The expiry string is parsed into an Instant to compare with the parsed token.
     */
    private val expected = RestMediaToken("42", "jwt", Instant("2030-01-02T03:04:05.000Z"), listOf("f1", "f2"), listOf("contentId-42"))

    @Test
    fun tokenIsReadFromTheContentResponseOrOnItsOwn() {
        // Nested form inside a content response.
        assertEquals(expected, parse("""{"id":"42","type":"page","body":{"atlas_doc_format":{"value":"{}","mediaToken":$tokenJson}}}"""))
        // The same token given on its own.
        assertEquals(expected, parse(tokenJson))
        // Without fileIds and collectionIds, both lists are null rather than empty.
        assertEquals(
            expected.copy(fileIds = null, collectionIds = null),
            parse("""{"contentId":"42","token":"jwt","expiryDateTime":"2030-01-02T03:04:05.000Z"}""")
        )
    }

    @Test
    fun missingOrEmptyTokensGiveNothing() {
        // A body without mediaToken, or no body at all, gives null.
        assertNull(parse("""{"id":"42","body":{"atlas_doc_format":{"value":"{}"}}}"""))
        assertNull(parse("""{"id":"42"}"""))
        // An empty token string gives null in both the nested and the standalone form.
        assertNull(parse("""{"id":"42","body":{"atlas_doc_format":{"mediaToken":{"contentId":"42","token":""}}}}"""))
        assertNull(parse("""{"contentId":"42","token":""}"""))
        // A JSON null token also gives null in both forms.
        assertNull(parse("""{"id":"42","body":{"atlas_doc_format":{"mediaToken":{"contentId":"42","token":null}}}}"""))
        assertNull(parse("""{"contentId":"42","token":null}"""))
    }
}
