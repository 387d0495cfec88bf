/*
 * Holds the state of one manage-browser session and writes it to a Parcel so it can be passed
 * between Android components. writeToParcel and Creator.createFromParcel must agree field by
 * field: the request id, the environment name, three flags as 0/1 ints, then a marker before the
 * optional error. A change to either side must be mirrored in the other.
 */
package com.atlassian.mobilekit.module.managebrowser.repo

import android.os.Parcel
import android.os.Parcelable
import com.atlassian.mobilekit.module.authentication.error.TokenError
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment

data class ManageBrowserSessionData(
        private val requestId: String,
        val authEnvironment: AuthEnvironment,
        val manageBrowserFlowStarted: Boolean = false,
        val manageBrowserFlowCanceled: Boolean = false,
        val errorOccurred: Boolean = false,
        val error: TokenError? = null) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(requestId)
            writeString(authEnvironment.name)
            writeInt(if (manageBrowserFlowStarted) 1 else 0)
            writeInt(if (manageBrowserFlowCanceled) 1 else 0)
            writeInt(if (errorOccurred) 1 else 0)

            // The 1/0 marker tells the reader whether an exception record follows, so a missing
            // error is not mistaken for data.
            if (error != null) {
                writeInt(1)
                writeException(error)
            } else {
                writeInt(0)
            }
        }
    }

    class Creator : Parcelable.Creator<ManageBrowserSessionData> {
        override fun createFromParcel(parcel: Parcel): ManageBrowserSessionData {
            // Reads in the order writeToParcel wrote. AuthEnvironment.valueOf throws if the stored
            // name matches no constant, and each !! fails on a null string.
            return ManageBrowserSessionData(
                    requestId = parcel.readString()!!,
                    authEnvironment = AuthEnvironment.valueOf(parcel.readString()!!),
                    manageBrowserFlowStarted = parcel.readInt() != 0,
                    manageBrowserFlowCanceled = parcel.readInt() != 0,
                    errorOccurred = parcel.readInt() != 0,
                    error = if (parcel.readInt() != 0) try { parcel.readException(); null } catch (e: TokenError) { e } else null
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<ManageBrowserSessionData>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ManageBrowserSessionData> = Creator()
    }
}
