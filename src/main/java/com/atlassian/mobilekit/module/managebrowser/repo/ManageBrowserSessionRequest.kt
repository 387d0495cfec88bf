/*
 * Identifies one manage-browser session request by its id and auth environment, and makes it
 * parcelable so it can be passed between Android components. writeToParcel writes the id and then
 * the environment name, and Creator.createFromParcel reads them back in that order.
 */
package com.atlassian.mobilekit.module.managebrowser.repo

import android.os.Parcel
import android.os.Parcelable
import com.atlassian.mobilekit.idcore.repository.RepoRequest
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment

class ManageBrowserSessionRequest(
    override val requestId: String,
    val authEnvironment: AuthEnvironment
) : RepoRequest, Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(requestId)
            writeString(authEnvironment.name)
        }
    }

    /**
     * Equality compares both fields and agrees with hashCode, so requests with the same id and
     * environment act as one key in hashed collections.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ManageBrowserSessionRequest) return false

        return requestId == other.requestId && authEnvironment == other.authEnvironment
    }

    override fun hashCode(): Int {
        var result = requestId.hashCode()
        result = 31 * result + authEnvironment.hashCode()
        return result
    }

    override fun toString(): String =
        "ManageBrowserSessionRequest(requestId=$requestId, authEnvironment=$authEnvironment)"

    class Creator : Parcelable.Creator<ManageBrowserSessionRequest> {
        /**
         * Fails with a NullPointerException on a null string, or with IllegalArgumentException if
         * the environment name matches no constant.
         */
        override fun createFromParcel(parcel: Parcel) =
            ManageBrowserSessionRequest(
                requestId = parcel.readString()!!,
                authEnvironment = AuthEnvironment.valueOf(parcel.readString()!!)
            )

        override fun newArray(size: Int) = arrayOfNulls<ManageBrowserSessionRequest>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ManageBrowserSessionRequest> = Creator()
    }
}
