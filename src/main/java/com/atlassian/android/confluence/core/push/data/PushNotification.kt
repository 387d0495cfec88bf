/*
 * Models a push notification and converts it to and from Android Bundle extras and Parcel form.
 * fromBundle reads the extras named by the companion key constants, and returns null after
 * recording a breadcrumb if any required extra is absent. CREATOR rebuilds an instance by reading
 * fields in exactly the order writeToParcel writes them, with each nullable id preceded by an int
 * presence flag. Derived properties classify the notification from its comment id and raw category
 * string.
 */
package com.atlassian.android.confluence.core.push.data

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

import com.atlassian.android.confluence.core.common.internal.model.content.ContentType
import com.atlassian.android.confluence.core.feature.notifications.data.model.NotificationCategory
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

data class PushNotification constructor(
    val id: String,
    val title: String,
    val description: String,
    val iconUrl: String?,
    val pageId: Long,
    val commentId: Long?,
    val taskId: Long?,
    val contentType: ContentType,
    val category: String,
    val priority: Int = 0,
    val targetType: ContentType = contentType
) : Parcelable {

    /**
     * True exactly when a comment id was supplied; bundling below depends on it.
     */
    val isComment get() = commentId != null

    /**
     * Notifications about comments are grouped per page.
     */
    val shouldBeBundled get() = isComment

    /**
     * Identifies push notification mention in a page or blog.
     */
    val isMentionInPageOrBlog get() = category == "mention-page" || category == "mention-blogpost"

    /**
     * Parses the raw category string through NotificationCategory on every read rather than
     * caching the result.
     */
    val isDirect get() = NotificationCategory.from(category).isDirect()

    override fun describeContents(): Int = 0
    /**
     * A Parcel carries no field names, so this order must match createFromParcel exactly; priority
     * and targetType are not written, so a parceled copy gets their defaults of 0 and contentType.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(iconUrl)
        dest.writeLong(pageId)
        // Nullable longs are written as a flag then the value: commentId 42 writes 1 then 42,
        // while null writes only 0, and the reader checks the flag before reading a long.
        if (commentId != null) {
            dest.writeInt(1)
            dest.writeLong(commentId)
        } else {
            dest.writeInt(0)
        }
        if (taskId != null) {
            dest.writeInt(1)
            dest.writeLong(taskId)
        } else {
            dest.writeInt(0)
        }
        // Stored by enum name so createFromParcel can rebuild it with valueOf.
        dest.writeString(contentType.name)
        dest.writeString(category)
    }

    companion object {
        /**
         * Bundle.addExtra writes these same literal strings, so the keys round-trip through
         * fromBundle.
         */
        const val ID = "atlassianPNId"
        const val TITLE = "atlassianPNTitle"
        const val DESCRIPTION = "atlassianPNDescription"
        const val ICON_URL = "atlassianPNIconURL"
        const val PAGE_ID = "atlassianPNPageId"
        const val COMMENT_ID = "atlassianPNCommentId"
        const val TASK_ID = "atlassianPNTaskId"
        const val CONTENT_TYPE = "atlassianPNContentType"
        const val CATEGORY = "atlassianPNCategory"

        /**
         * ICON_URL, COMMENT_ID and TASK_ID are optional here; every other key is required.
         */
        fun fromBundle(bundle: Bundle): PushNotification? {
            val id: String? = bundle.getString(ID)
            val title: String? = bundle.getString(TITLE)
            val description: String? = bundle.getString(DESCRIPTION)
            // The as? Long cast gives null when the key is absent or holds a non-Long value such
            // as an Int, so both cases count as missing.
            val pageId: Long? = bundle[PAGE_ID] as? Long
            val category: String? = bundle.getString(CATEGORY)
            val contentTypeStr = bundle.getString(CONTENT_TYPE)

            val required = listOf(id, title, description, pageId, category, contentTypeStr)
            // Every required value is logged before giving up, with missing ones shown as "null".
            if (required.contains(null)) {
                Sawyer.safe.recordBreadcrumb("Invalid arguments received by PushNotification.getFromBundle", mapOf(
                    Pair(ID, id ?: "null"),
                    Pair(TITLE, title ?: "null"),
                    Pair(DESCRIPTION, description ?: "null"),
                    Pair(PAGE_ID, pageId?.toString() ?: "null"),
                    Pair(CATEGORY, category ?: "null"),
                    Pair(CONTENT_TYPE, contentTypeStr ?: "null")
                ))
                return null
            }

            // After the check above the required values are non-null; a null result from
            // ContentType.from still makes the second !! throw.
            val contentType = ContentType.from(contentTypeStr!!)!!
            val iconUrl: String? = bundle.getString(ICON_URL)
            val commentId: Long? = bundle[COMMENT_ID] as? Long
            val taskId: Long? = bundle[TASK_ID] as? Long

            // priority and targetType take their defaults because the bundle does not carry them.
            return PushNotification(
                id = id!!,
                title = title!!,
                description = description!!,
                iconUrl = iconUrl,
                pageId = pageId!!,
                commentId = commentId,
                taskId = taskId,
                contentType = contentType,
                category = category!!
            )
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<PushNotification> {
            override fun createFromParcel(source: Parcel): PushNotification {
                // Reads fields in writeToParcel order, and each int flag decides whether a long
                // follows it.
                return PushNotification(
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString(),
                    source.readLong(),
                    if (source.readInt() != 0) source.readLong() else null,
                    if (source.readInt() != 0) source.readLong() else null,
                    ContentType.valueOf(source.readString()!!),
                    source.readString()!!)
            }

            override fun newArray(size: Int): Array<PushNotification?> =
                arrayOfNulls(size)
        }
    }
}
