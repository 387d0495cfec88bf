/*
 * Carries a push id, category and content type as a Parcelable, writing all three as strings and
 * reading them back in the same order.
 */
package com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.ui.request

import android.os.Parcel
import android.os.Parcelable
import com.atlassian.android.confluence.core.common.internal.model.content.ContentType

data class PushNotificationEvent(
    val pushId: String,
    val categoryType: String,
    val contentType: ContentType
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(pushId)
            writeString(categoryType)
            // The enum is stored by its name, so renaming a ContentType constant makes valueOf
            // throw when reading such a parcel.
            writeString(contentType.name)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PushNotificationEvent> =
            object : Parcelable.Creator<PushNotificationEvent> {
                // Reads must follow writeToParcel's order; the !! turns a null string into an
                // exception rather than an event.
                override fun createFromParcel(parcel: Parcel) = PushNotificationEvent(
                    pushId = parcel.readString()!!,
                    categoryType = parcel.readString()!!,
                    contentType = ContentType.valueOf(parcel.readString()!!)
                )
                override fun newArray(size: Int) = arrayOfNulls<PushNotificationEvent>(size)
            }
    }
}
