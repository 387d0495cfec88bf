/*
 * A Parcelable pair of a tracker request and its status, rebuilt from a parcel by CREATOR.
 */
package com.atlassian.mobilekit.devicecompliance.repo

import android.os.Parcel
import android.os.Parcelable

data class DeviceComplianceTrackerData(
    val request: DeviceComplianceTrackerRequest,
    val status: DeviceComplianceTrackerStatus
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Writes the request first and the status name second, and createFromParcel reads them in the
     * same order, so both must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        request.writeToParcel(parcel, 0)
        parcel.writeString(status.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceComplianceTrackerData> = object : Parcelable.Creator<DeviceComplianceTrackerData> {
            override fun createFromParcel(parcel: Parcel): DeviceComplianceTrackerData = DeviceComplianceTrackerData(
                request = DeviceComplianceTrackerRequest.CREATOR.createFromParcel(parcel),
                status = DeviceComplianceTrackerStatus.valueOf(parcel.readString()!!)
            )

            override fun newArray(size: Int): Array<DeviceComplianceTrackerData?> = arrayOfNulls(size)
        }
    }
}
