/*
 * Sealed parcelable root for OAuth flow kinds, so its subclasses are fixed at compile time.
 */
package com.atlassian.mobilekit.module.authentication.tokens

import android.os.Parcelable

sealed class OAuthFlowType : Parcelable
