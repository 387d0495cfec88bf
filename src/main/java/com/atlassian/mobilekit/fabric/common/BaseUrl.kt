package com.atlassian.mobilekit.fabric.common

import android.os.Parcel
import android.os.Parcelable

/**
 * Helper class to build proper base URL for remote services from the gateway URL.
 */
class BaseUrl(private val gatewayUrl: String) : Parcelable {

    /**
     * Builds full URL for the given service on top of the gateway URL.
     *
     * @param serviceName Identifier of the remote service.
     *
     * @return Full base URL including service name and trailing slash.
     */
    fun createServiceBaseUrl(serviceName: String): String {
        return StringBuilder(gatewayUrl)
            .enforceSlash()
            .append(serviceName)
            .enforceSlash()
            .toString()
    }

    private fun StringBuilder.enforceSlash(): StringBuilder {
        // gatewayUrl must not be empty, because this check reads the character at length - 1.
        if (this[this.length - 1] != '/') {
            this.append("/")
        }
        return this
    }

    override fun toString(): String {
        // An empty service name gives the gateway with exactly one trailing slash.
        return createServiceBaseUrl("")
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(gatewayUrl)
    }

    companion object CREATOR : Parcelable.Creator<BaseUrl> {
        override fun createFromParcel(parcel: Parcel): BaseUrl {
            // Never null here, because writeToParcel always writes the non-null gatewayUrl.
            return BaseUrl(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<out BaseUrl?> = arrayOfNulls(size)
    }
}
