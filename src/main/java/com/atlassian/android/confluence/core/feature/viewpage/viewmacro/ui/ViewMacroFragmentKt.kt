/*
 * Declares the internal key string URL for use within this package.
 */
@file:JvmName("ViewMacroKeysKt")

package com.atlassian.android.confluence.core.feature.viewpage.viewmacro.ui

internal const val URL = "URL"
