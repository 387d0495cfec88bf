/*
 * Base for a closed set of action subject identifiers, each holding a subjectId string.
 */
package com.atlassian.mobilekit.module.authentication.event

import android.annotation.SuppressLint

sealed class AuthActionSubjectId(
    @get:SuppressLint("ShortKey")
    @param:SuppressLint("ShortKey") val subjectId: String
)
