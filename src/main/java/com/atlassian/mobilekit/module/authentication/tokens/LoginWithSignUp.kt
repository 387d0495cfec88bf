package com.atlassian.mobilekit.module.authentication.tokens

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * OAuth flow type for login with sign up.
 *
 * @property displayName optional display name, null by default
 */
@Parcelize
data class LoginWithSignUp(
    val displayName: String? = null
) : OAuthFlowType(), Parcelable
