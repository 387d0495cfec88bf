/*
 * Describes one OAuth flow request for a repository, keyed by requestId, and lets it be passed in
 * a parcel. The environment is written as its enum name and read back through valueOf, so renaming
 * an AuthEnvironment constant makes older parcels fail with IllegalArgumentException.
 */
package com.atlassian.mobilekit.module.authentication.openid

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.atlassian.mobilekit.idcore.repository.RepoRequest
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import com.atlassian.mobilekit.module.authentication.tokens.OAuthFlowType

data class OAuthFlowRequest(
    override val requestId: String,
    val env: AuthEnvironment,
    val baseUri: Uri?,
    val oauthFlowType: OAuthFlowType?,
    val optParams: OpenIdOptionalParams?
) : RepoRequest, Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(requestId)
        dest.writeString(env.name)
        dest.writeParcelable(baseUri, flags)
        dest.writeParcelable(oauthFlowType, flags)
        dest.writeParcelable(optParams, flags)
    }

    companion object CREATOR : Parcelable.Creator<OAuthFlowRequest> {
        /**
         * Reads the fields in the order writeToParcel wrote them. A null requestId or env name
         * throws through !!, and the three nullable parcelables are loaded with this class's class
         * loader.
         */
        override fun createFromParcel(parcel: Parcel) = OAuthFlowRequest(
            parcel.readString()!!,
            AuthEnvironment.valueOf(parcel.readString()!!),
            parcel.readParcelable(OAuthFlowRequest::class.java.classLoader),
            parcel.readParcelable(OAuthFlowRequest::class.java.classLoader),
            parcel.readParcelable(OAuthFlowRequest::class.java.classLoader)
        )

        override fun newArray(size: Int) = arrayOfNulls<OAuthFlowRequest>(size)
    }
}
