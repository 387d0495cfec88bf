/*
 * Describes a toolbar colour picker with an optional default ColorItemOption and its list of
 * options, and moves it through an Android Parcel. The writer and Creator.createFromParcel follow
 * one field order: three strings, a presence flag plus the default, the title, then an option
 * count and each option. defaultColor, defaultBorderColor and accessibilityLabel are recomputed
 * from defaultValue on each read. equals and hashCode use all six constructor properties.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.adaptivetoolbar

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
public data class AdaptiveToolbarColorPickerSelectItem(
    override val id: String? = null,
    override val key: String,
    public val placeholder: String? = null,
    public val defaultValue: ColorItemOption? = null,
    public val title: String? = "Pick color",
    public val options: List<ColorItemOption> = emptyList()
) : AdaptiveToolbarItem() {

    /**
     * Passes defaultValue's value string, or null when there is no default, through safeToColorInt
     * on every access.
     */
    public val defaultColor: Int?
        get() = defaultValue?.value.safeToColorInt()

    public val defaultBorderColor: Int?
        get() = defaultValue?.border.safeToColorInt()

    public val accessibilityLabel: String?
        get() = defaultValue?.label

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdaptiveToolbarColorPickerSelectItem) return false
        return id == other.id &&
            key == other.key &&
            placeholder == other.placeholder &&
            defaultValue == other.defaultValue &&
            title == other.title &&
            options == other.options
    }

    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + key.hashCode()
        result = 31 * result + (placeholder?.hashCode() ?: 0)
        result = 31 * result + (defaultValue?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + options.hashCode()
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(key)
        parcel.writeString(placeholder)

        defaultValue.also {
            if (it != null) {
                parcel.writeInt(1)
                it.writeToParcel(parcel, 0)
            } else {
                parcel.writeInt(0)
            }
        }

        parcel.writeString(title)

        // options is non-null, so only a count precedes the items, and an empty list writes just
        // 0.
        options.also {
            parcel.writeInt(it.size)
            it.forEach { item -> item.writeToParcel(parcel, 0) }
        }
    }

    class Creator : Parcelable.Creator<AdaptiveToolbarColorPickerSelectItem> {
        override fun createFromParcel(parcel: Parcel): AdaptiveToolbarColorPickerSelectItem {
            val id = parcel.readString()
            // key cannot be null here, so a missing string reads as empty.
            val key = parcel.readString() ?: ""
            val placeholder = parcel.readString()

            val defaultValue = if (parcel.readInt() != 0) {
                ColorItemOption.CREATOR.createFromParcel(parcel)
            } else {
                null
            }

            // A null title written to the parcel stays null here, because passing it explicitly
            // bypasses the "Pick color" default.
            val title = parcel.readString()
            // e.g. a count of 3 reads three ColorItemOption records back to back; any mismatch
            // with the writer shifts all later reads.
            val size = parcel.readInt()
            val options = ArrayList<ColorItemOption>(size).apply {
                repeat(size) {
                    add(ColorItemOption.CREATOR.createFromParcel(parcel))
                }
            }

            return AdaptiveToolbarColorPickerSelectItem(
                id,
                key,
                placeholder,
                defaultValue,
                title,
                options
            )
        }

        override fun newArray(size: Int): Array<AdaptiveToolbarColorPickerSelectItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Static CREATOR field that the Parcelable mechanism requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AdaptiveToolbarColorPickerSelectItem> = Creator()
    }
}
