/*
 * Gson maps the JSON keys named in SerializedName onto private nullable fields. Each field
 * defaults to null, so a key that is missing from the response stays null rather than becoming
 * false or zero. The public getters return these raw nullable values, leaving each caller to
 * choose a fallback. Parcelize supplies the Parcelable implementation.
 */
package com.atlassian.mobilekit.devicepolicydata.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AtlassianPolicyResponse(
    @SerializedName("isDefault") private val defaultPolicy: Boolean? = null,
    @SerializedName("dataExport") private val dataExportRestricted: Boolean? = null,
    @SerializedName("clipboardRestriction") private val clipboardRestriction: Int? = null,
    @SerializedName("localAuth") private val localAuthRequired: Boolean? = null,
    @SerializedName("localAuthTimeout") private val localAuthTimeout: Int? = null,
    @SerializedName("screenshotRestriction") private val screenshotRestricted: Boolean? = null,
    @SerializedName("deviceEncryption") private val deviceEncryptionRequired: Boolean? = null,
    @SerializedName("minOS") private val minOSRestriction: Int? = null
) : Parcelable {

    /**
     * Null means the isDefault key was absent or null, not that the policy is non-default.
     */
    fun isDefault(): Boolean? = defaultPolicy

    fun isDataExportRestricted(): Boolean? = dataExportRestricted

    /**
     * Returned as the raw Int from the response with no range check.
     */
    fun getClipBoardRestriction(): Int? = clipboardRestriction

    fun isLocalAuthRequired(): Boolean? = localAuthRequired

    fun getLocalAuthTimeoutValue(): Int? = localAuthTimeout

    fun isScreenshotRestricted(): Boolean? = screenshotRestricted

    fun isDeviceEncryptionRequired(): Boolean? = deviceEncryptionRequired

    fun getMinOSRestriction(): Int? = minOSRestriction
}
