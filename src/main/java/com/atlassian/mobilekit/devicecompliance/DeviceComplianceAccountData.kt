/*
 * Parcelable bundle of an account id, its compliance environment and its auth headers, which
 * verifyCompliance packs into the verification intent.
 */
package com.atlassian.mobilekit.devicecompliance

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DeviceComplianceAccountData(
    val accountId: String,
    val deviceComplianceEnvironment: DeviceComplianceEnvironment,
    val authHeaders: Map<String, String>) : Parcelable
