/*
 * Names one compliance verification by its request id and the account it concerns, so it can serve
 * as a repository request and be passed as a Parcelable.
 */
package com.atlassian.mobilekit.devicecompliance.repo

import android.os.Parcel
import android.os.Parcelable
import com.atlassian.mobilekit.devicecompliance.DeviceComplianceAccountData
import com.atlassian.mobilekit.idcore.repository.RepoRequest

data class DeviceComplianceVerificationRequest(
    override val requestId: String,
    val complianceAccountData: DeviceComplianceAccountData
) :
    RepoRequest, Parcelable {
    /**
     * The id is written first, then the account with its class header, and createFromParcel reads
     * them back in that order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(requestId)
        parcel.writeParcelable(complianceAccountData, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeviceComplianceVerificationRequest> {
        /**
         * Both fields are non-null here, so the parcel must hold an id string followed by an
         * account written by writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): DeviceComplianceVerificationRequest {
            return DeviceComplianceVerificationRequest(
                parcel.readString()!!,
                parcel.readParcelable(DeviceComplianceAccountData::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<DeviceComplianceVerificationRequest?> {
            return arrayOfNulls(size)
        }
    }
}
