/*
 * Identifies the content a comment belongs to by its id and content type, and implements
 * Parcelable by hand. writeToParcel writes the id and then the type's enum name, and Creator must
 * read them back in that same order. A null name or one that matches no ContentType makes the read
 * throw.
 */
package com.atlassian.android.confluence.viewpagecomments.comments.provider.model

import android.os.Parcel
import android.os.Parcelable
import com.atlassian.android.confluence.core.common.internal.model.content.ContentType

data class ContentContainer(val id: Long, val contentType: ContentType) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(contentType.name)
    }

    class Creator : Parcelable.Creator<ContentContainer> {
        override fun createFromParcel(parcel: Parcel): ContentContainer {
            return ContentContainer(
                parcel.readLong(),
                ContentType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<ContentContainer?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContentContainer> = Creator()
    }
}
