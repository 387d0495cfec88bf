/*
 * Holds the result of one compliance verification and carries it across Parcels. It pairs the
 * request with a status, the compliance info and an optional policy response. writeToParcel and
 * CREATOR.createFromParcel must handle the four fields in the same order, because the request and
 * info are written inline without type headers.
 */
package com.atlassian.mobilekit.devicecompliance.repo

import android.os.Parcel
import android.os.Parcelable
import com.atlassian.mobilekit.devicecompliance.ui.DeviceComplianceInfo
import com.atlassian.mobilekit.devicepolicydata.response.AtlassianPolicyResponse

data class DeviceComplianceVerificationData(
    val request: DeviceComplianceVerificationRequest,
    val status: DeviceComplianceVerificationStatus,
    val deviceComplianceInfo: DeviceComplianceInfo = DeviceComplianceInfo(),
    val atlassianPolicyResponse: AtlassianPolicyResponse? = null
) : Parcelable {
    /**
     * The status is stored as its enum name, and the nullable policy response goes through
     * writeParcelable, so a null response is written and read back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        request.writeToParcel(parcel, 0)
        parcel.writeString(status.name)
        deviceComplianceInfo.writeToParcel(parcel, 0)
        parcel.writeParcelable(atlassianPolicyResponse, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeviceComplianceVerificationData> {
        override fun createFromParcel(parcel: Parcel): DeviceComplianceVerificationData {
            // Fields are read back in write order, and the stored status name must match a current
            // enum constant or valueOf fails.
            return DeviceComplianceVerificationData(
                DeviceComplianceVerificationRequest.CREATOR.createFromParcel(parcel),
                DeviceComplianceVerificationStatus.valueOf(parcel.readString()!!),
                DeviceComplianceInfo.CREATOR.createFromParcel(parcel),
                parcel.readParcelable(DeviceComplianceVerificationData::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<DeviceComplianceVerificationData?> {
            return arrayOfNulls(size)
        }
    }
}
