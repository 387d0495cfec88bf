/*
 * Gson models for the responses of the notification endpoints. Notifications is the page envelope:
 * it holds PageInfo, the list of CloudNotification and the unread flag. CloudNotification in turn
 * holds Grouping, Metadata and NotificationAvatar values. SerializedName maps JSON keys to
 * properties, so renamed keys such as "images" and "object" arrive under other property names. The
 * classes that are not data classes write their own equals and hashCode, giving value equality
 * over the same fields. Metadata is the exception and compares only its content.
 */
package com.atlassian.mobilekit.module.cloudplatform.notifications.remote.retrofit

import com.google.gson.annotations.SerializedName
import org.json.JSONObject
import java.util.Date

internal object RetrofitResponses {

    /**
     * Every property is nullable except direct, which defaults to false; equals and hashCode cover
     * all eleven properties in the same order.
     */
    internal class CloudNotification {
        @SerializedName("id")
        val id: String? = null

        @SerializedName("title")
        val title: String? = null

        @SerializedName("template")
        val template: String? = null

        @SerializedName("objectId")
        val objectId: String? = null

        @SerializedName("eventType")
        val eventType: String? = null

        @SerializedName("readState")
        val readState: String? = null

        @SerializedName("timestamp")
        val timestamp: Date? = null

        @SerializedName("direct")
        val direct: Boolean = false

        @SerializedName("grouping")
        val grouping: Grouping? = null

        @SerializedName("metadata")
        val metadata: Metadata? = null

        /**
         * The JSON key is "images", but it is read into avatars.
         */
        @SerializedName("images")
        val avatars: List<NotificationAvatar>? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other !is CloudNotification) return false

            return id == other.id &&
                title == other.title &&
                template == other.template &&
                objectId == other.objectId &&
                eventType == other.eventType &&
                readState == other.readState &&
                timestamp == other.timestamp &&
                direct == other.direct &&
                grouping == other.grouping &&
                metadata == other.metadata &&
                avatars == other.avatars
        }

        override fun hashCode(): Int {
            // A null id adds 0 here through Kotlin's nullable hashCode, which matches the "?: 0"
            // on the lines below.
            var result = id.hashCode()
            result = 31 * result + (title?.hashCode() ?: 0)
            result = 31 * result + (template?.hashCode() ?: 0)
            result = 31 * result + (objectId?.hashCode() ?: 0)
            result = 31 * result + (eventType?.hashCode() ?: 0)
            result = 31 * result + (readState?.hashCode() ?: 0)
            result = 31 * result + (timestamp?.hashCode() ?: 0)
            result = 31 * result + (if (direct) 1 else 0)
            result = 31 * result + (grouping?.hashCode() ?: 0)
            // Metadata hashes only its content, which keeps this hash consistent with its narrower
            // equals.
            result = 31 * result + (metadata?.hashCode() ?: 0)
            result = 31 * result + (avatars?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
            "CloudNotification(id=$id, title=$title, template=$template, objectId=$objectId, " +
                "eventType=$eventType, readState=$readState, timestamp=$timestamp, direct=$direct, " +
                "grouping=$grouping, metadata=$metadata, avatars=$avatars)"
    }

    /**
     * Content has no SerializedName annotations, so its JSON keys must match the property names
     * exactly.
     */
    internal data class Content(val id: String, val title: String, val url: String)

    /**
     * The JSON key "object" is a Kotlin keyword, so it is mapped onto obj.
     */
    internal data class Grouping(
        @SerializedName("container")
        val container: Content? = null,
        @SerializedName("object")
        val obj: Content? = null
    )

    /**
     * The SerializedName on each constant decides which JSON string Gson maps to it; value carries
     * the same string for use in code.
     */
    internal enum class ImageType(val value: String) {

        @SerializedName("user")
        User("user"),

        @SerializedName("unknown")
        Unknown("unknown")
    }

    internal data class Metadata(
        val content: Content? = null,
        internal val data: Map<String, JSONObject> = emptyMap()
    ) {
        // Equality only considers the content; data is left out.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Because the runtime classes are compared, a null or a differently typed object is
            // never equal.
            if (javaClass != other?.javaClass) return false
            other as Metadata
            return content == other.content
        }

        /**
         * For example, two Metadata with equal content but different data maps are equal and share
         * this hash.
         */
        override fun hashCode(): Int = content?.hashCode() ?: 0
    }

    /**
     * The sealed hierarchy has two variants: a user avatar that carries its own type and display
     * fields, and a singleton for unrecognised avatars.
     */
    internal sealed class NotificationAvatar(
        open val type: ImageType
    ) {
        data class UserNotificationAvatar(
            @SerializedName("type")
            override val type: ImageType,
            @SerializedName("value")
            val value: String,
            @SerializedName("url")
            val url: String,
            @SerializedName("altText")
            val altText: String
        ) : NotificationAvatar(type)

        /**
         * This is a single shared instance, and its type is always Unknown.
         */
        object UnknownNotificationAvatar : NotificationAvatar(ImageType.Unknown)
    }

    internal class Notifications(
        @SerializedName("pageInfo")
        val pageInfo: PageInfo = PageInfo(),
        @SerializedName("data")
        val notifications: List<CloudNotification> = listOf(),
        @SerializedName("hasUnread")
        val hasUnread: Boolean = false
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other !is Notifications) return false

            return pageInfo == other.pageInfo &&
                notifications == other.notifications &&
                hasUnread == other.hasUnread
        }

        override fun hashCode(): Int {
            // The page info, the list and the flag are folded with the factor 31, in the same
            // order that equals checks them.
            var result = pageInfo.hashCode()
            result = 31 * result + notifications.hashCode()
            result = 31 * result + (if (hasUnread) 1 else 0)
            return result
        }

        override fun toString(): String =
            "Notifications(pageInfo=$pageInfo, notifications=$notifications, hasUnread=$hasUnread)"
    }

    /**
     * Both ids are nullable, for example when a page comes back without entries.
     */
    internal class PageInfo(
        @SerializedName("firstId")
        val firstId: String? = null,
        @SerializedName("lastId")
        val lastId: String? = null
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other !is PageInfo) return false

            return firstId == other.firstId &&
                lastId == other.lastId
        }

        override fun hashCode(): Int {
            // When both ids are null the hash is 31 * 0 + 0 = 0.
            var result = firstId?.hashCode() ?: 0
            result = 31 * result + (lastId?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String = "PageInfo(firstId=$firstId, lastId=$lastId)"
    }
}
