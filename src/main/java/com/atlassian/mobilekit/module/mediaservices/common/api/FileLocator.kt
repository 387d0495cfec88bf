/*
 * Groups a file id, a collection name and an occurrence key into one Parcelable value, built
 * either from the typed wrappers or from plain strings. Parcelling writes the three wrapped
 * strings in a fixed order, and the creator reads them back in that same order.
 */
package com.atlassian.mobilekit.module.mediaservices.common.api

import android.os.Parcel
import android.os.Parcelable

data class FileLocator constructor(
    val id: FileId,
    val collectionName: CollectionName,
    val occurrenceKey: OccurrenceKey
) : Parcelable {

    // A missing collection name or occurrence key is stored as an empty value
    @JvmOverloads
    constructor(id: String, collectionName: String? = null, occurrenceKey: String? = null) : this(
        FileId(id),
        CollectionName(collectionName ?: ""),
        OccurrenceKey(occurrenceKey ?: "")
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order of id, collection name, then occurrence key must match the read order in
        // createFromParcel, because a Parcel is read sequentially.
        id.writeToParcel(parcel, 0)
        collectionName.writeToParcel(parcel, 0)
        occurrenceKey.writeToParcel(parcel, 0)
    }

    companion object CREATOR : Parcelable.Creator<FileLocator> {
        override fun createFromParcel(parcel: Parcel): FileLocator {
            return FileLocator(
                FileId.CREATOR.createFromParcel(parcel),
                CollectionName.CREATOR.createFromParcel(parcel),
                OccurrenceKey.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<FileLocator?> {
            return arrayOfNulls(size)
        }
    }
}
