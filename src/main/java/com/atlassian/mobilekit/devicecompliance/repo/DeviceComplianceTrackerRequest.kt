/*
 * Holds a request id with its device compliance info and writes both into a Parcel by hand, so the
 * nested Creator can rebuild the request.
 */
package com.atlassian.mobilekit.devicecompliance.repo

import android.os.Parcel
import android.os.Parcelable
import com.atlassian.mobilekit.devicecompliance.ui.DeviceComplianceInfo
import com.atlassian.mobilekit.idcore.repository.RepoRequest

data class DeviceComplianceTrackerRequest(
    override val requestId: String,
    val deviceComplianceInfo: DeviceComplianceInfo
) : RepoRequest, Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        // The Creator reads the fields back in this same order, so changing one side alone would
        // misread the parcel.
        parcel.writeString(requestId)
        deviceComplianceInfo.writeToParcel(parcel, 0)
    }

    class Creator : Parcelable.Creator<DeviceComplianceTrackerRequest> {
        override fun createFromParcel(parcel: Parcel): DeviceComplianceTrackerRequest {
            // A null id read from the parcel throws here.
            return DeviceComplianceTrackerRequest(
                parcel.readString()!!,
                DeviceComplianceInfo.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<DeviceComplianceTrackerRequest?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Android looks up this static CREATOR field when unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceComplianceTrackerRequest> = Creator()
    }
}
