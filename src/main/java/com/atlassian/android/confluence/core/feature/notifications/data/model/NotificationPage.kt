/*
 * Parcelable domain model of the page or blog post a notification refers to. writeToParcel and
 * CREATOR must handle the fields in the same order: id, type name, watched flag, title, date.
 */
package com.atlassian.android.confluence.core.feature.notifications.data.model

import android.os.Parcel
import android.os.Parcelable

import com.atlassian.android.confluence.core.common.internal.model.content.ContentType

import org.joda.time.DateTime

/**
 * Domain representation of a content item (page/blogpost) to which a notification refers
 */
data class NotificationPage(
    val pageId: Long,
    val contentType: ContentType,
    val watched: Boolean?,
    val title: String,
    val lastModifiedDate: DateTime?
) : Parcelable {

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.run {
      writeLong(pageId)
      writeString(contentType.name)
      // presence flag, then the value itself
      if (watched != null) {
        writeInt(1)
        // A null watched writes a single 0. A non-null value writes two ints, so true writes 1
        // then 1 and reads back as watched = true.
        writeInt(if (watched) 1 else 0)
      } else {
        writeInt(0)
      }
      writeString(title)
      writeSerializable(lastModifiedDate)
    }
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<NotificationPage> {
      override fun createFromParcel(source: Parcel): NotificationPage = source.run {
        NotificationPage(
            pageId = readLong(),
            contentType = ContentType.valueOf(readString()!!),
            watched = if (readInt() != 0) readInt() != 0 else null,
            title = readString()!!,
            lastModifiedDate = readSerializable() as DateTime?
        )
      }

      override fun newArray(size: Int): Array<NotificationPage?> = arrayOfNulls(size)
    }
  }
}
