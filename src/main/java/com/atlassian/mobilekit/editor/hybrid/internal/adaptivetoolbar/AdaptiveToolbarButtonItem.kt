/*
 * Carries the state of one adaptive toolbar button and sends it through an Android Parcel.
 * writeToParcel and Creator.createFromParcel share one field order, which must stay identical on
 * both sides, or every later read is misaligned. Nullable Booleans and nested objects are written
 * as an int presence flag (0 for null) followed by the value. Metadata is written as a flag, a
 * count and key/value string pairs. equals and hashCode cover the same nine properties, so equal
 * items hash alike.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.adaptivetoolbar

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
public data class AdaptiveToolbarButtonItem(
    override val id: String? = null,
    override val key: String,
    public val title: String? = null,
    public val showTitle: Boolean? = null,
    public val iconName: String? = null,
    public val selected: Boolean? = null,
    public val disabled: Boolean? = null,
    public val tooltipContent: ButtonTooltipContent? = null,
    public val metadata: HashMap<String, String>? = null
) : AdaptiveToolbarItem() {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdaptiveToolbarButtonItem)
            return false

        return id == other.id &&
            key == other.key &&
            title == other.title &&
            showTitle == other.showTitle &&
            iconName == other.iconName &&
            selected == other.selected &&
            disabled == other.disabled &&
            tooltipContent == other.tooltipContent &&
            metadata == other.metadata
    }

    override fun hashCode(): Int {
        // Standard 31-multiplier fold in declaration order; each null property contributes 0.
        var result = id?.hashCode() ?: 0
        result = 31 * result + key.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (showTitle?.hashCode() ?: 0)
        result = 31 * result + (iconName?.hashCode() ?: 0)
        result = 31 * result + (selected?.hashCode() ?: 0)
        result = 31 * result + (disabled?.hashCode() ?: 0)
        result = 31 * result + (tooltipContent?.hashCode() ?: 0)
        result = 31 * result + (metadata?.hashCode() ?: 0)
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(key)
        parcel.writeString(title)

        // e.g. showTitle true writes 1 then 1, false writes 1 then 0, and null writes only 0.
        if (showTitle != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (showTitle) 1 else 0)
        } else {
            parcel.writeInt(0)
        }

        parcel.writeString(iconName)

        if (selected != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (selected) 1 else 0)
        } else {
            parcel.writeInt(0)
        }

        if (disabled != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (disabled) 1 else 0)
        } else {
            parcel.writeInt(0)
        }

        // The nested content writes itself, and ButtonTooltipContent.CREATOR must read back
        // exactly what it writes.
        if (tooltipContent != null) {
            parcel.writeInt(1)
            tooltipContent.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

        if (metadata != null) {
            parcel.writeInt(1)
            parcel.writeInt(metadata.size)
            // HashMap iteration order is unspecified, but the reader rebuilds a HashMap, so entry
            // order does not matter.
            metadata.forEach {
                parcel.writeString(it.key)
                parcel.writeString(it.value)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<AdaptiveToolbarButtonItem> {
        override fun createFromParcel(parcel: Parcel): AdaptiveToolbarButtonItem {
            val id = parcel.readString()
            // A null key string becomes empty, since key is non-null.
            val key = parcel.readString() ?: ""
            val title = parcel.readString()

            // The value int is read only when the flag is non-zero, matching the single int
            // written for null.
            val showTitle = if (parcel.readInt() != 0) parcel.readInt() != 0 else null

            val iconName = parcel.readString()

            val selected = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            val disabled = if (parcel.readInt() != 0) parcel.readInt() != 0 else null

            val tooltipContent = if (parcel.readInt() != 0) ButtonTooltipContent.CREATOR.createFromParcel(parcel) else null

            // e.g. ints 1 and 2 followed by four strings rebuild a two-entry map; a leading 0
            // gives null rather than an empty map.
            val metadata = if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                HashMap<String, String>(size).apply {
                    repeat(size) {
                        // Null keys or values are stored as empty strings, and a repeated key
                        // keeps the later value.
                        put(parcel.readString() ?: "", parcel.readString() ?: "")
                    }
                }
            } else {
                null
            }
            return AdaptiveToolbarButtonItem(
                id,
                key,
                title,
                showTitle,
                iconName,
                selected,
                disabled,
                tooltipContent,
                metadata
            )
        }

        override fun newArray(size: Int): Array<AdaptiveToolbarButtonItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdaptiveToolbarButtonItem> = Creator()
    }
}
