/*
 * Carries a device's compliance flags and flattens them into a Parcel so they can travel as an
 * Intent extra to the tracker activity. writeToParcel writes every field as an int in a fixed
 * order, and CREATOR reads them back in exactly that order. Any field added, removed or reordered
 * must therefore change both sides together, or later fields are read from the wrong slot.
 */
package com.atlassian.mobilekit.devicecompliance.ui

import android.os.Parcel
import android.os.Parcelable

/**
 * Data class representing the device compliance information
 *
 * @see DeviceComplianceTrackerActivity
 */
data class DeviceComplianceInfo(
    val hasStalePolicy: Boolean = false,
    val isLocalAuthCompliant: Boolean = true,
    val minOSComplianceVersion: Int? = null,
    val isStorageGood: Boolean = true,
    val deviceEncryptionActive: Boolean = true,
    val deviceEncryptionEnableSecureStartup: Boolean = false,
    val deviceEncryptionUnsupported: Boolean = false
) : Parcelable {
    /**
     * Returns 0 because only plain ints are written, with no file descriptors or other special
     * objects.
     */
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Booleans are stored as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (hasStalePolicy) 1 else 0)
        parcel.writeInt(if (isLocalAuthCompliant) 1 else 0)
        // A presence flag precedes the optional version; a missing version is written as a single 0
        minOSComplianceVersion?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeInt(if (isStorageGood) 1 else 0)
        parcel.writeInt(if (deviceEncryptionActive) 1 else 0)
        parcel.writeInt(if (deviceEncryptionEnableSecureStartup) 1 else 0)
        parcel.writeInt(if (deviceEncryptionUnsupported) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DeviceComplianceInfo> {
            override fun createFromParcel(source: Parcel): DeviceComplianceInfo {
                val hasStalePolicy = source.readInt() != 0
                val isLocalAuthCompliant = source.readInt() != 0
                // Reads the presence flag and consumes a second int only when the flag is nonzero,
                // mirroring the writer. For example, version 29 arrives as 1 then 29, while null
                // arrives as a single 0, so the next read already belongs to isStorageGood.
                val minOSComplianceVersion = source.readInt().takeIf { it != 0 }?.let {
                    source.readInt()
                }
                val isStorageGood = source.readInt() != 0
                val deviceEncryptionActive = source.readInt() != 0
                val deviceEncryptionEnableSecureStartup = source.readInt() != 0
                val deviceEncryptionUnsupported = source.readInt() != 0

                return DeviceComplianceInfo(
                    hasStalePolicy = hasStalePolicy,
                    isLocalAuthCompliant = isLocalAuthCompliant,
                    minOSComplianceVersion = minOSComplianceVersion,
                    isStorageGood = isStorageGood,
                    deviceEncryptionActive = deviceEncryptionActive,
                    deviceEncryptionEnableSecureStartup = deviceEncryptionEnableSecureStartup,
                    deviceEncryptionUnsupported = deviceEncryptionUnsupported
                )
            }

            // Supplies the typed array the Parcelable framework needs when unparcelling arrays of
            // this class.
            override fun newArray(size: Int): Array<DeviceComplianceInfo?> = arrayOfNulls(size)
        }
    }
}
