package com.atlassian.android.confluence.core.feature.pagetree.data.model

import android.os.Parcel
import android.os.Parcelable

import com.atlassian.android.confluence.core.common.internal.model.content.ContentType

/**
 * Simple data class to identify a page in the tree.
 */
data class TreePage(
    val id: Long,
    val parentId: Long?,
    val title: String,
    val hasChildren: Boolean,
    val contentType: ContentType,
    val isSpaceHomepage: Boolean,
    val spaceKey: String,
    val multiLevelPageTreePageIndex: Double = 0.0,
    val titleEmoji: TitleEmoji = TitleEmoji.Unknown
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TreePage> = object : Parcelable.Creator<TreePage> {
            override fun createFromParcel(parcel: Parcel): TreePage {
                return with(parcel) {
                    // Reads fields in exactly the order writeToParcel writes them. Changing either
                    // side alone misaligns every later field.
                    TreePage(
                        readLong(),
                        if (readInt() != 0) readLong() else null,
                        readString()!!,
                        readInt() != 0,
                        enumValueOf<ContentType>(readString()!!),
                        readInt() != 0,
                        readString()!!,
                        readDouble(),
                        readParcelable<TitleEmoji>(TreePage::class.java.classLoader)!!
                    )
                }
            }

            override fun newArray(size: Int): Array<TreePage?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "TreePage(██)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeLong(id)
            // Presence flag before the optional parent id
            parentId?.let {
                writeInt(1)
                writeLong(it)
            } ?: writeInt(0)
            writeString(title)
            writeInt(if (hasChildren) 1 else 0)
            // Stored by constant name, so renaming a ContentType constant makes enumValueOf throw
            // when reading a parcel written with the old name.
            writeString(contentType.name)
            writeInt(if (isSpaceHomepage) 1 else 0)
            writeString(spaceKey)
            writeDouble(multiLevelPageTreePageIndex)
            // writeParcelable records the subclass name first, so readParcelable finds the
            // matching None, Unknown or Emoji CREATOR.
            writeParcelable(titleEmoji, flags)
        }
    }

    /**
     * None and Unknown both carry a null emoji and differ only by subclass.
     */
    sealed class TitleEmoji(val emoji: String?) : Parcelable {

        object None : TitleEmoji(null), Parcelable {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // Marker value. The matching CREATOR treats 1 as present and 0 as null.
                parcel.writeInt(1)
            }

            /**
             * JvmField exposes CREATOR as a static field on the object's class, which is where the
             * Parcelable framework looks for it.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<None> = object : Parcelable.Creator<None> {
                override fun createFromParcel(parcel: Parcel): None? {
                    // A null result here makes the readParcelable !! in TreePage throw.
                    return if (parcel.readInt() == 0) {
                        null
                    } else {
                        None
                    }
                }

                override fun newArray(size: Int): Array<None?> {
                    return arrayOfNulls(size)
                }
            }
        }

        object Unknown : TitleEmoji(null), Parcelable {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<Unknown> = object : Parcelable.Creator<Unknown> {
                override fun createFromParcel(parcel: Parcel): Unknown? {
                    return if (parcel.readInt() == 0) {
                        null
                    } else {
                        Unknown
                    }
                }

                override fun newArray(size: Int): Array<Unknown?> {
                    return arrayOfNulls(size)
                }
            }
        }

        data class Emoji(val value: String) : TitleEmoji(value), Parcelable {
            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Emoji> = object : Parcelable.Creator<Emoji> {
                    override fun createFromParcel(parcel: Parcel): Emoji {
                        return with(parcel) {
                            // Written from a non-null value, so a well-formed parcel never yields
                            // null here.
                            Emoji(readString()!!)
                        }
                    }

                    override fun newArray(size: Int): Array<Emoji?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(value)
            }
        }
    }
}
