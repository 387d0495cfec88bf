/*
 * Checks the Gson built by GsonFactory.create on notification responses. It reads timestamps that
 * carry milliseconds into Date and splits metadata into a typed content part plus a map of the
 * remaining objects. Each image entry becomes a user avatar or the unknown avatar, depending on
 * its type. A timestamp without milliseconds fails with JsonParseException.
 */
package com.atlassian.mobilekit.module.cloudplatform.notifications.remote.retrofit

import com.google.gson.JsonParseException
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.fail
import org.junit.Test

class GsonFactoryTest {

    private val gson = GsonFactory.create()

    /**
     * A page of one notification whose metadata holds a content part and a user object, and whose
     * grouping holds a container.
     */
    private val json = """
        {"pageInfo":{"firstId":"n1","lastId":"n1"},"hasUnread":true,"data":[{
          "id":"n1","title":"Ann liked your page","template":"user liked","objectId":"ari:cloud:confluence:c1:page/42",
          "eventType":"Like","readState":"unread","timestamp":"2024-03-05T10:15:30.250Z","direct":true,
          "grouping":{"container":{"id":"s1","title":"Docs","url":"https://x/s1"}},
          "metadata":{"content":{"id":"42","title":"Guide","url":"https://x/42"},"user":{"name":"Ann","accountId":"a1"}}
        }]}
    """.trimIndent()

    @Test
    fun notificationsResponseIsReadWithDatesAndMetadata() {
        val notification = gson.fromJson(json, RetrofitResponses.Notifications::class.java).notifications.single()

        // The timestamp's .250 fraction is kept as the last three digits of the epoch millisecond
        // value.
        assertEquals(Date(1709633730250L), notification.timestamp)
        assertEquals(RetrofitResponses.Content("42", "Guide", "https://x/42"), notification.metadata!!.content)
        assertEquals("Ann", notification.metadata!!.data.getValue("user").getString("name"))
        // content is taken out of the map, so only user remains, still as a JSON object read by
        // key.
        assertEquals(setOf("user"), notification.metadata!!.data.keys)
        assertEquals(RetrofitResponses.Grouping(RetrofitResponses.Content("s1", "Docs", "https://x/s1")), notification.grouping)
    }

    @Test
    fun avatarsAreUserAvatarsOnlyForTheUserType() {
        // Only type "user" becomes a UserNotificationAvatar carrying value, url and alt text,
        // while "group" maps to the single UnknownNotificationAvatar.
        val notification = gson.fromJson(
            """{"id":"n2","images":[{"type":"user","value":"a1","url":"https://x/a1.png","altText":"Ann"},{"type":"group","value":"g"}]}""",
            RetrofitResponses.CloudNotification::class.java
        )
        assertEquals(
            listOf(
                RetrofitResponses.NotificationAvatar.UserNotificationAvatar(RetrofitResponses.ImageType.User, "a1", "https://x/a1.png", "Ann"),
                RetrofitResponses.NotificationAvatar.UnknownNotificationAvatar
            ),
            notification.avatars
        )
    }

    @Test
    fun metadataWithoutContentAndBadDatesAreHandled() {
        // Metadata without content gives null content and keeps the other keys in the map.
        val metadata = gson.fromJson("""{"space":{"key":"DOC"}}""", RetrofitResponses.Metadata::class.java)
        assertNull(metadata.content)
        assertEquals("DOC", metadata.data.getValue("space").getString("key"))

        try {
            // The date format requires milliseconds, so a timestamp that ends at whole seconds is
            // rejected.
            gson.fromJson("""{"timestamp":"2024-03-05T10:15:30Z"}""", RetrofitResponses.CloudNotification::class.java)
            fail("expected a date without milliseconds to be rejected")
        } catch (expected: JsonParseException) {
        }
    }
}
