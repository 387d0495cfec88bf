/*
 * Models a notification as a sealed type with one shown subtype, which carries the shared fields
 * plus a cloud id, a direct flag, a template and a user map. That subtype writes itself into an
 * Android Parcel by hand, and its CREATOR reads it back. The two sides must use exactly the same
 * order and encoding, so changing one means changing the other. Booleans become 1/0 ints, the
 * category is stored by enum name, nullable ids carry a presence flag, and the map is written as a
 * count followed by key/value pairs.
 */
package com.atlassian.android.confluence.core.feature.notifications.data.model

import android.os.Parcel
import android.os.Parcelable

import com.atlassian.android.confluence.core.common.internal.model.Space

import org.joda.time.Instant

sealed class Notification : Parcelable {
    abstract val notificationId: Long
    abstract val isRead: Boolean
    abstract val category: NotificationCategory
    abstract val by: NotificationUser
    abstract val eventTime: Instant
    abstract val page: NotificationPage
    abstract val space: Space
    abstract val commentId: Long?
    abstract val taskId: Long?
    abstract val shareGroup: String?
    abstract val shareMessage: String?

    data class PlatformNotification(
            override val notificationId: Long,
            val cloudNotificationId: String,
            override val isRead: Boolean,
            override val category: NotificationCategory,
            override val by: NotificationUser,
            override val eventTime: Instant,
            override val page: NotificationPage,
            override val space: Space,
            override val commentId: Long?,
            override val taskId: Long?,
            override val shareGroup: String?,
            override val shareMessage: String?,
            val isDirect: Boolean,
            val template: String,
            val users: Map<String, String>
    ) : Notification() {

        override fun describeContents(): Int = 0

        // Every write here must line up one-to-one with a read in createFromParcel.
        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeLong(notificationId)
                writeString(cloudNotificationId)
                writeInt(if (isRead) 1 else 0)
                writeString(category.name)
                by.writeToParcel(this, 0)
                writeSerializable(eventTime)
                page.writeToParcel(this, 0)
                // writeParcelable stores the class name, so reading it back needs a class loader.
                writeParcelable(space, flags)
                // Presence flag: a commentId of 42 writes 1 and then 42, while null writes only 0.
                // The let block returns Unit, so the elvis branch runs only for null.
                commentId?.let {
                    writeInt(1)
                    writeLong(it)
                } ?: writeInt(0)
                taskId?.let {
                    writeInt(1)
                    writeLong(it)
                } ?: writeInt(0)
                writeString(shareGroup)
                writeString(shareMessage)
                writeInt(if (isDirect) 1 else 0)
                writeString(template)
                // With two entries this writes 2, key1, value1, key2, value2.
                writeInt(users.size)
                users.forEach {
                    writeString(it.key)
                    writeString(it.value)
                }
            }
        }

        companion object {
            @JvmField val CREATOR = object : Parcelable.Creator<PlatformNotification> {
                override fun createFromParcel(source: Parcel): PlatformNotification {
                    val notificationId = source.readLong()
                    val cloudNotificationId = source.readString()
                    val isRead = source.readInt() != 0
                    // valueOf throws if the stored name is not a current enum constant.
                    val category = NotificationCategory.valueOf(source.readString())
                    val by = NotificationUser.CREATOR.createFromParcel(source)
                    val eventTime = source.readSerializable() as Instant
                    val page = NotificationPage.CREATOR.createFromParcel(source)
                    val space = source.readParcelable<Space>(PlatformNotification::class.java.classLoader)
                    val commentId = if (source.readInt() != 0) source.readLong() else null
                    val taskId = if (source.readInt() != 0) source.readLong() else null
                    val shareGroup = source.readString()
                    val shareMessage = source.readString()
                    val isDirect = source.readInt() != 0
                    val template = source.readString()
                    val users = mutableMapOf<String, String>()
                    // When the count is 0, the range 1..0 is empty and the map stays empty.
                    for (i in 1..source.readInt()) {
                        // The index argument is evaluated before the assigned value, so the key is
                        // read first, matching the write order.
                        users[source.readString()] = source.readString()
                    }
                    return PlatformNotification(
                            notificationId,
                            cloudNotificationId,
                            isRead,
                            category,
                            by,
                            eventTime,
                            page,
                            space,
                            commentId,
                            taskId,
                            shareGroup,
                            shareMessage,
                            isDirect,
                            template,
                            users
                    )
                }

                override fun newArray(size: Int): Array<PlatformNotification?> = arrayOfNulls(size)
            }
        }
    }
}
