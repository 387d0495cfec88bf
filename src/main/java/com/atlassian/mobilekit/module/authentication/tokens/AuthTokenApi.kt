/*
 * Parcelable token type that exposes itself as a map and as authentication headers.
 */
package com.atlassian.mobilekit.module.authentication.tokens

import android.os.Parcelable

interface AuthTokenApi : Parcelable {

    fun toMap(): Map<String, String>

    fun getAuthenticationHeaders(): Map<String, String>
}
