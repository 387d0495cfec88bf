/*
 * Captures the progress of one OAuth sign-in flow as a Parcelable value: request inputs, stage
 * flags, the returned code and tokens, any error and the compliance status. Every field is a val,
 * so a change means making a new instance with copy. The parcel constructor and writeToParcel must
 * list the fields in the same order and with the same types, so a new field has to be added in the
 * same place in both.
 */
package com.atlassian.mobilekit.module.authentication.openid

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.atlassian.mobilekit.module.authentication.error.TokenError
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenOAuth
import com.atlassian.mobilekit.module.authentication.tokens.OAuthFlowType

data class OAuthData(
    val state: String,
    val env: AuthEnvironment,
    val baseUri: Uri? = null,
    val oauthFlowType: OAuthFlowType? = null,
    val optParams: OpenIdOptionalParams? = null,
    val authStarted: Boolean = false,
    val fetchTokensStarted: Boolean = false,
    val authCanceled: Boolean = false,
    val errorOccurred: Boolean = false,
    val error: TokenError? = null,
    val codeVerifier: String? = null,
    val query: Uri? = null,
    val code: String? = null,
    val response: AuthTokenOAuth? = null,
    val complianceStatus: ComplianceVerificationStatus = ComplianceVerificationStatus.NONE
) : Parcelable {
    /**
     * Rebuilds an instance by reading each field in the order writeToParcel wrote it. A null state
     * string throws NullPointerException through !!, and a null compliance status falls back to
     * NONE.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readSerializable() as AuthEnvironment,
        parcel.readParcelable(Uri::class.java.classLoader),
        parcel.readParcelable(OAuthFlowType::class.java.classLoader),
        parcel.readParcelable(OpenIdOptionalParams::class.java.classLoader),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readParcelable(TokenError::class.java.classLoader),
        parcel.readString(),
        parcel.readParcelable(Uri::class.java.classLoader),
        parcel.readString(),
        parcel.readParcelable(AuthTokenOAuth::class.java.classLoader),
        (parcel.readSerializable() as ComplianceVerificationStatus?) ?: ComplianceVerificationStatus.NONE
    )

    /**
     * Writes the fields in the exact order the parcel constructor reads them. Each Boolean becomes
     * one byte, 1 or 0, and is read back as true when the byte is not 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(state)
        parcel.writeSerializable(env)
        parcel.writeParcelable(baseUri, flags)
        parcel.writeParcelable(oauthFlowType, flags)
        parcel.writeParcelable(optParams, flags)
        parcel.writeByte(if (authStarted) 1 else 0)
        parcel.writeByte(if (fetchTokensStarted) 1 else 0)
        parcel.writeByte(if (authCanceled) 1 else 0)
        parcel.writeByte(if (errorOccurred) 1 else 0)
        parcel.writeParcelable(error, flags)
        parcel.writeString(codeVerifier)
        parcel.writeParcelable(query, flags)
        parcel.writeString(code)
        parcel.writeParcelable(response, flags)
        parcel.writeSerializable(complianceStatus)
    }

    /**
     * Zero declares that the parcel holds no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android can find it when rebuilding OAuthData from a parcel. newArray
     * returns an array of nulls for the caller to fill.
     */
    companion object CREATOR : Parcelable.Creator<OAuthData> {
        override fun createFromParcel(parcel: Parcel): OAuthData {
            return OAuthData(parcel)
        }

        override fun newArray(size: Int): Array<OAuthData?> {
            return arrayOfNulls(size)
        }
    }
}
