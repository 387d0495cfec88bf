package com.atlassian.mobilekit.module.authentication.openid

import android.os.Parcel
import android.os.Parcelable

/**
 * Optional OpenID parameters to use instead of the OpenID defaults
 *
 * @param loginHint String that can be passed to precondition the OpenID login screen.
 */
data class OpenIdOptionalParams(val loginHint: String? = null) : Parcelable {
  /**
   * Must read fields in the order writeToParcel writes them; a null loginHint comes back as null.
   */
  constructor(parcel: Parcel) : this(
      loginHint = parcel.readString()
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(loginHint)
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Named CREATOR so Android finds it as the static field used to rebuild instances from a Parcel.
   */
  companion object CREATOR : Parcelable.Creator<OpenIdOptionalParams> {
    override fun createFromParcel(parcel: Parcel): OpenIdOptionalParams {
      return OpenIdOptionalParams(parcel)
    }

    override fun newArray(size: Int): Array<OpenIdOptionalParams?> {
      return arrayOfNulls(size)
    }
  }
}
