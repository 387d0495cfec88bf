/*
 * Checks that RestMappedRestrictionsDeserializer reads users and groups from the results arrays of
 * the user and group sections. Empty results give empty lists, while a document with no group
 * section fails with a NullPointerException.
 */
package com.atlassian.android.confluence.core.common.internal.model.rest.content.create.restriction

import com.atlassian.mobile.confluence.rest.model.url.RestConnieUrl
import com.atlassian.mobile.confluence.rest.model.url.RestConnieUrlTypeAdapter
import com.atlassian.mobile.confluence.rest.model.user.RestGroup
import com.google.gson.GsonBuilder
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test

class RestMappedRestrictionsDeserializerTest {

    private val gson = GsonBuilder()
        .registerTypeAdapter(RestMappedRestrictions::class.java, RestMappedRestrictionsDeserializer())
        .registerTypeAdapter(RestConnieUrl::class.java, RestConnieUrlTypeAdapter("https://acme.atlassian.net/wiki/".toHttpUrl()))
        .create()

    private fun parse(json: String) = gson.fromJson(json, RestMappedRestrictions::class.java)

    @Test
    fun usersAndGroupsAreReadFromTheirResults() {
        val restrictions = parse(
            """{"user":{"results":[{"accountId":"a1","displayName":"Ann","profilePicture":{"path":"/a1.png","width":48,"height":48,"isDefault":false},"email":"x"}],"size":1},
                "group":{"results":[{"type":"group","name":"editors"},{"name":"admins"}]}}"""
        )

        // single() also asserts that exactly one user was read, and the cast checks that it is the
        // view-restriction kind.
        val user = restrictions.userRestrictions.single() as RestRestrictionUser.RestViewRestrictionUser
        assertEquals("a1", user.accountId)
        assertEquals("Ann", user.displayName)
        assertEquals("/a1.png", user.profilePicture.url.path)
        assertEquals(48, user.profilePicture.width)
        // Groups keep their JSON order, and the entry without a type field is still read as a
        // group.
        assertEquals(listOf(RestGroup("editors"), RestGroup("admins")), restrictions.groupRestrictions)
    }

    @Test
    fun emptyResultsGiveEmptyListsButAMissingSectionIsAnError() {
        val empty = parse("""{"user":{"results":[]},"group":{"results":[]}}""")
        assertEquals(RestMappedRestrictions(emptyList(), emptyList()), empty)

        // Only a NullPointerException passes. fail throws an AssertionError that this catch does
        // not take, and any other exception escapes and fails the test.
        try {
            parse("""{"user":{"results":[]}}""")
            fail("expected a missing group section to be rejected")
        } catch (expected: NullPointerException) {
        }
    }
}
