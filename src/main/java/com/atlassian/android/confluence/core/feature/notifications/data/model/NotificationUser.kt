/*
 * Parcelable user mentioned in a notification. writeToParcel and CREATOR handle the three strings
 * in the same order.
 */
package com.atlassian.android.confluence.core.feature.notifications.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Domain representation of an user to be mentioned in a notification body
 */
data class NotificationUser(
  val displayName: String,
  val profilePicture: String,
  val accountId: String?

) : Parcelable {

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.run {
      writeString(displayName)
      writeString(profilePicture)
      writeString(accountId)
    }
  }

  companion object {

    @JvmField
    val CREATOR = object : Parcelable.Creator<NotificationUser> {
      override fun createFromParcel(source: Parcel): NotificationUser = source.run {
        NotificationUser(
          displayName = readString()!!,
          profilePicture = readString()!!,
          accountId = readString()
        )
      }

      override fun newArray(size: Int): Array<NotificationUser?> = arrayOfNulls(size)
    }
  }
}
