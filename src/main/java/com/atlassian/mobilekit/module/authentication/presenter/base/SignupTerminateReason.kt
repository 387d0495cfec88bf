/*
 * Parcelable termination reason whose describeContents defaults to 0 for all implementers.
 */
package com.atlassian.mobilekit.module.authentication.presenter.base

import android.os.Parcelable

interface SignupTerminateReason : Parcelable {
    override fun describeContents(): Int = 0
}
