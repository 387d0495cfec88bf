/*
 * Holds the nullable `AuthAccount` helpers that `SignedInAuthAccountProviderImpl` uses to decide
 * whether an account is usable and to log it without identifiers.
 */
@file:JvmName("SignedInAuthAccountProviderKt")

package com.atlassian.mobilekit.appchrome.plugin.auth

import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSignInState

/**
 * True only under the same conditions that the `SignedInAuthAccount` constructor enforces.
 */
internal fun AuthAccount?.isValidSignedInAuthAccount() =
    this?.authSignInState == AuthSignInState.SIGNED_IN &&
        remoteId != null && userProfile != null

/**
 * Logs only the state and whether the ids are present, for example "SIGNED_IN, remoteId: true,
 * userProfile: false", and never the values themselves.
 */
internal fun AuthAccount?.sanitized(): String =
    if (this == null) {
        "account is null"
    } else {
        "$authSignInState, remoteId: ${remoteId != null}, userProfile: ${userProfile != null}"
    }
