/*
 * Sealed base whose singleton subclasses each carry one fixed subject-id string; the ShortKey lint
 * check is suppressed on it.
 */
package com.atlassian.mobilekit.module.authentication.tokens

import android.annotation.SuppressLint

sealed class AuthTokenActionSubjectId(
    @get:SuppressLint("ShortKey")
    @param:SuppressLint("ShortKey") val subjectId: String
)
