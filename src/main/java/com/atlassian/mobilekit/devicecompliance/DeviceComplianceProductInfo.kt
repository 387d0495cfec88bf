package com.atlassian.mobilekit.devicecompliance

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelable so it can be passed between Android components.
 */
@Parcelize
data class DeviceComplianceProductInfo(val productName: Int, val productLogo: Int) : Parcelable
