/*
 * Carries the base URL, document ARI and minimum bridge version for a collaborative editing
 * session and lets Android parcel it; writeToParcel and the nested Creator must handle the three
 * fields in the same order.
 */
package com.atlassian.mobilekit.editor.hybrid

import android.os.Parcel
import android.os.Parcelable
import com.atlassian.mobilekit.ari.Ari
import com.atlassian.mobilekit.fabric.common.BaseUrl

data class CollabConfig(
    val baseUrl: BaseUrl,
    val documentAri: Ari,
    val minimumBridgeVersion: String = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeParcelable(baseUrl, flags)
            writeParcelable(documentAri, flags)
            writeString(minimumBridgeVersion)
        }
    }

    class Creator : Parcelable.Creator<CollabConfig> {
        override fun createFromParcel(source: Parcel): CollabConfig {
            // Reads back in the order writeToParcel wrote them: baseUrl, documentAri, then the
            // string, which is asserted non-null since a non-null property was written.
            return CollabConfig(
                source.readParcelable<BaseUrl>(CollabConfig::class.java.classLoader) as BaseUrl,
                source.readParcelable<Ari>(CollabConfig::class.java.classLoader) as Ari,
                source.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CollabConfig?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CollabConfig> = Creator()
    }
}
